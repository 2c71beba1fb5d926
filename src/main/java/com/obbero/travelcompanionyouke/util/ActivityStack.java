package com.obbero.travelcompanionyouke.util;

import android.app.Activity;

import java.util.ArrayList;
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
        // Null activities are ignored; already-finishing activities are removed from the stack but not finished again.
        if (activity == null)
            return;
        if (activities != null)
            activities.remove(activity);
        if (!activity.isFinishing())
            activity.finish();
    }

    /**
     * Finishes every stacked activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        if (activities == null)
            return;
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls))
                finishActivity(activity);
        }
    }

    /**
     * Finishes every stacked activity and empties the stack.
     */
    public void finishAllActivity() {
        if (activities == null)
            return;
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
