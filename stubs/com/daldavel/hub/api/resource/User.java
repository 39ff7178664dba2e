/*
 * Stand-in for the hub SDK's User resource (a sign-in service, not rebuilt): a hub account as the
 * service describes it in friend lists and searches.
 */
package com.daldavel.hub.api.resource;

import com.daldavel.hub.rosemary.RosemaryType;

public class User {

    public String uid;
    public String nickname;
    public String pubavatar = "";
    public String privavatar = "";
    public RosemaryType.RequestFrom requestfrom;
    public RosemaryType.FriendType friendtype;
    public String status;

    public User(String uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public User(User user) {
        this(user.uid, user.nickname);
        pubavatar = user.pubavatar;
        privavatar = user.privavatar;
        requestfrom = user.requestfrom;
        friendtype = user.friendtype;
        status = user.status;
    }
}
