// Stand-in for the GeTui push SDK's GTCmdMessage (no registry serves it here): the answer to a
// command; the app reads nothing from it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
