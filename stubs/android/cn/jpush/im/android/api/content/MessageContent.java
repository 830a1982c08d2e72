// Stand-in for the JMessage SDK's MessageContent (no registry serves it here): what a message says.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
