/*
 * Inflates the Me tab's layout and wires its guanyu row to open AboutMeActivity from the hosting
 * activity.
 */
package com.rennetor.passkeeper.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennetor.passkeeper.Activity.AboutMeActivity;
import com.rennetor.passkeeper.Base.BaseFragment;
import com.rennetor.passkeeper.R;

/**
 * The Me tab: its row opens AboutMeActivity.
 */
public class MeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set here because the inflated view only exists once onCreateView has
        // returned.
        view.findViewById(R.id.guanyu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
            }
        });
    }
}
