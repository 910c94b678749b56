/*
 * Keeps a process-wide list of open BaseActivity instances in creation order. The list holds weak
 * references, so it does not by itself keep activities alive. BaseActivity adds its own reference
 * in onCreate and removes that same reference object in onPause once it is finishing. The close
 * methods walk the list, mostly from the newest end, call finish on matching activities and skip
 * references that are already cleared.
 */
package com.galririo.app.common.base;

import com.galririo.app.common.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    private static final List<WeakReference<BaseActivity>> activityList = new ArrayList<>();

    public ActivityStackManager(){
    }

    public static void add(WeakReference<BaseActivity> activity){
        // Both log calls use get() right away, so the activity must still be alive when it is
        // added or removed.
        LogUtil.e("ActivityStackManager-add", activity.get().getClass().getSimpleName());
        activityList.add(activity);
    }

    public static void remove(WeakReference<BaseActivity> activity){
        LogUtil.e("ActivityStackManager-remove", activity.get().getClass().getSimpleName());
        // WeakReference does not override equals, so only the exact reference object passed to add
        // is removed. That is why BaseActivity keeps its own reference.
        activityList.remove(activity);
    }

    public static boolean hasInstanceOf(Class<? extends BaseActivity> clazz){
        for (WeakReference<BaseActivity> item : activityList) {
            BaseActivity baseActivity = item.get();
            if(baseActivity!=null && clazz.equals(baseActivity.getClass())){
                return true;
            }
        }
        return false;
    }

    public static boolean isOnStackTop(BaseActivity currentActivity){
        // Reads the newest entry, so at least one activity must be registered. A cleared top entry
        // returns false and no lower entry is checked.
        BaseActivity activity = activityList.get(activityList.size() - 1).get();
        if(activity==null){
            return false;
        }
        return activity == currentActivity;
    }

    public static void closeActivitiesFromStackTopUntilTheClass(Class<? extends BaseActivity> clazz) {
        // Walks from the newest entry down, finishing each activity until it reaches the first
        // instance of clazz, which stays open. Example: with A, B, C and clazz B, only C is
        // finished. If clazz is not in the list, every live activity is finished.
        for (int i = activityList.size()-1; i >= 0; i--) {
            BaseActivity activity = activityList.get(i).get();
            if(activity ==null){
                continue;
            }
            if(activity.getClass().equals(clazz)){
                break;
            }
            activity.finish();
        }
    }

    @SafeVarargs
    public static void closeActivitiesFromStackTop(boolean stopWhenOneClassCloseDone, Class<? extends BaseActivity>...classes) {
        for (Class<? extends BaseActivity> clazz : classes) {
            // Each class gets its own top-down pass. With stopWhenOneClassCloseDone only the
            // newest instance of that class is finished; otherwise every instance is.
            for (int i = activityList.size()-1; i >= 0; i--) {
                BaseActivity activity = activityList.get(i).get();
                if(activity==null){
                    continue;
                }
                if(activity.getClass().equals(clazz)){
                    activity.finish();
                    if(stopWhenOneClassCloseDone){
                        break;
                    }
                }
            }
        }
    }

    public static void closeAllActivities(){
        // finish only asks the activity to close. Its entry leaves the list later in onPause, so
        // these loops do not change the list while iterating it.
        for (WeakReference<BaseActivity> item : activityList) {
            BaseActivity activity = item.get();
            if(activity==null){
                continue;
            }
            activity.finish();
        }
    }

    public static void closeAllActivitiesExceptClass(Class<? extends BaseActivity> clazz) {
        for (WeakReference<BaseActivity> item : activityList) {
            BaseActivity activity = item.get();
            if(activity==null){
                continue;
            }
            if(!activity.getClass().equals(clazz)){
                activity.finish();
            }
        }
    }

    public static void forceExitApplication(){
        closeAllActivities();
        // Activities are first asked to finish, then the process is killed at once without waiting
        // for their callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
