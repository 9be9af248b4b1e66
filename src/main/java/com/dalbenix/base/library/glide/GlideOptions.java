/*
 * The option set that GlideRequests stores (the class Glide's annotation processor places beside
 * GlideRequests); it carries RequestOptions' own options.
 */
package com.dalbenix.base.library.glide;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
}
