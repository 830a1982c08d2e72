// Stand-in for the GeTui push SDK's GTNotificationMessage (no registry serves it here): a notification
// shown by the SDK; the app reads nothing from it.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
