package com.obbero.travelcompanionyouke.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Class description:
 *      管理Activity的类，实现压栈与出栈等操作
 */
public class ActivityStack {

    private static ActivityStack instance;
    private static Stack<Activity> activities;


    private ActivityStack() {
        super();
    }

    /**
     * Created on the first call.
     */
    public static ActivityStack getInstance() {
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    /**
     * 入栈
     */
    public void push(Activity activity) {
        // The stack is created on the first push.
        if (activities == null)
            activities = new Stack<Activity>();
        activities.add(activity);
    }

    /**
     * 出栈
     */
    public void finishActivity(Activity activity) {
        // Null or already-finishing activities are ignored and are not removed from the stack.
        if (activity == null || activity.isFinishing())
            return;
        activities.remove(activity);
        activity.finish();
    }
}
