package com.lorverex.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests keeps; Glide's annotation processor would generate it.
 */
public final class GlideOptions extends RequestOptions {
}
