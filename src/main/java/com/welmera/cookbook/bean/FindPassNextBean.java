/*
 * Holds an integer state and an integer data value, built from JSON text by objectFromData.
 */
package com.welmera.cookbook.bean;

import com.google.gson.Gson;

public class FindPassNextBean {

        private int state;
        private int data;

        /**
         * Each call uses a new Gson instance; keys missing from the JSON leave state or data at 0,
         * and malformed JSON makes Gson throw.
         */
        public static FindPassNextBean objectFromData(String str) {
                return new Gson().fromJson(str, FindPassNextBean.class);
        }

        public void setState(int state) {
                this.state = state;
        }

        public void setData(int data) {
                this.data = data;
        }

        public int getState() {
                return state;
        }

        public int getData() {
                return data;
        }
}
