/*
 * Callbacks for a recommended-users panel: follow all by ids, follow one at a position, view
 * details, exit.
 */
package com.talrivex.huasheng.inter;

public interface RecommendFollowListener {
    void followAll(String ids);
    void follow(String userId, int position);
    void lookDetail(String userId);
    void exit();
}
