// Stand-in for the AlertView library (com.irozon.alertview), written for this project: one action row.
package com.irozon.alertview.objects;

import com.irozon.alertview.AlertActionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AlertAction {

    private final String title;
    private final Function1<? super AlertAction, Unit> action;

    /**
     * The style argument is dropped in this stub, unlike AlertView, where it sets how the action
     * is drawn.
     */
    public AlertAction(String title, AlertActionStyle style, Function1<? super AlertAction, Unit> action) {
        this.title = title;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public Function1<? super AlertAction, Unit> getAction() {
        return action;
    }
}
