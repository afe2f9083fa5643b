/*
 * Firebase's also declares getId().
 */
package com.google.firebase.iid;

/**
 * Stand-in for the instance-id service's result: the token it made.
 */
public interface InstanceIdResult {

    String getToken();
}
