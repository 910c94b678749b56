// Stand-in for AndPermission's callback type (see AndPermission.java).
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
