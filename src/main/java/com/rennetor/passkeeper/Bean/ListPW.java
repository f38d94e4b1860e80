/*
 * Gson fills this object from a category listing; each ListBean is one stored entry, and every
 * field is kept as a string.
 */
package com.rennetor.passkeeper.Bean;

import java.util.List;

/**
 * The answer of app_list.php, as Gson fills it: the entries of one category.
 */
public class ListPW {
    /**
     * Gson leaves this null when the answer has no "list" field.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String passtitle;
        /**
         * In the tests this holds values such as "a，?，c", stored together with changdu "3".
         */
        private String passtext;
        private String changdu;
        private String fenlei;

        public String getId() {
            return id;
        }

        public String getPasstitle() {
            return passtitle;
        }

        public String getPasstext() {
            return passtext;
        }

        public String getChangdu() {
            return changdu;
        }

        public String getFenlei() {
            return fenlei;
        }
    }
}
