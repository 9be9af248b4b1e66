/*
 * OkGo callback whose answer is a Serializable model: convertResponse hands the raw response to
 * mConverter (set by the subclass for the model class it reads), and a successful Response is
 * passed on to onSuccess with its converted body.
 */
package com.dalbenix.base.library.network.callbak;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

public abstract class SerializableCallback<T> extends AbsCallback<T> {
    protected Converter<T> mConverter;

    /**
     * @param clazz the model class the answer is read as; the subclass sets the matching
     *              converter
     */
    public SerializableCallback(Class<? extends Serializable> clazz) {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return mConverter.convertResponse(response);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    public abstract void onSuccess(T t);
}
