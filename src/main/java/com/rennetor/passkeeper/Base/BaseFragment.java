package com.rennetor.passkeeper.Base;

import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments that MainActivity hosts with its support FragmentManager.
 */
public class BaseFragment extends Fragment {
}
