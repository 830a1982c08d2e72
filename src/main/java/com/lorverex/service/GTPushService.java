/*
 * Extends the GeTui SDK's PushService without overriding anything, so the SDK's behaviour runs
 * unchanged.
 */
package com.lorverex.service;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
}
