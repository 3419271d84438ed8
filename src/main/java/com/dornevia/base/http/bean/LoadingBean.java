/*
 * Carries an optional title and a flag for whether tapping outside a loading dialog dismisses it;
 * the one-argument constructor leaves title null.
 */
package com.dornevia.base.http.bean;

public class LoadingBean {
    public String title;
    public boolean outClick;

    /**
     * @param outClick 点击外部Dialog消失
     */
    public LoadingBean(boolean outClick) {
        this.outClick = outClick;
    }

    /**
     * @param outClick 点击外部Dialog消失
     */
    public LoadingBean(String title, boolean outClick) {
        this.title = title;
        this.outClick = outClick;
    }
}
