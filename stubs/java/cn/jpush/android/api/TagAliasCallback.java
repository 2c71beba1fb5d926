/*
 * Stand-in for the JPush SDK (the push service cannot be reached here): the answer to setting
 * alias and tags; code 0 is success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
