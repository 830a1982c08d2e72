// Stand-in for the JMessage SDK's DeviceInfo (no registry serves it here): a device the user is
// logged in on; with no server there are none to report.
package cn.jpush.im.android.api.model;

public class DeviceInfo {
}
