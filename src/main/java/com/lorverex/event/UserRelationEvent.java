/*
 * User profile events for avatar and name updates, with no payload.
 */
package com.lorverex.event;

public interface UserRelationEvent {

    class UpdateAvatarEvent {
    }

    class UpdateNameEvent {

    }
}
