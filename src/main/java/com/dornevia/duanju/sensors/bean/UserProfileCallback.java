/*
 * Single-method listener handed a UserProfile; it can be supplied as a lambda.
 */
package com.dornevia.duanju.sensors.bean;

public interface UserProfileCallback {
    void onUserProfile(UserProfile userProfile);
}
