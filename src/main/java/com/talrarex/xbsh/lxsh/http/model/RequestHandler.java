/*
 * Checks each parsed server reply before the request's callbacks get it. The two reply wrapper
 * types are read for success, token validity and message, and any other object passes through
 * untouched. An invalid token on a logged-in session clears the stored login and opens the login
 * screen. A failed reply becomes an exception that carries the server's message.
 */
package com.talrarex.xbsh.lxsh.http.model;

import android.content.Context;
import android.content.Intent;

import com.talrarex.xbsh.lxsh.ui.activity.LoginActivity;

import app.util.DataUtils;
import d.n.d.i.IRequestHandler;

/**
 * Checks every reply of the shop's server: a code that is not a success reaches the request's
 * onFail with the server's message, and a stored token that the server no longer knows also logs
 * the user out and sends them to login.
 */
public final class RequestHandler implements IRequestHandler {

    private final Context context;

    public RequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public Object requestSucceed(Object result) throws Exception {
        boolean success;
        boolean tokenInvalid;
        String message;
        // HttpData and HttpDataArray expose the same three checks, so both branches fill the same
        // locals.
        if (result instanceof HttpData) {
            HttpData<?> data = (HttpData<?>) result;
            success = data.isSuccess();
            tokenInvalid = data.isTokenInvalid();
            message = data.getMessage();
        } else if (result instanceof HttpDataArray) {
            HttpDataArray<?> data = (HttpDataArray<?>) result;
            success = data.isSuccess();
            tokenInvalid = data.isTokenInvalid();
            message = data.getMessage();
        } else {
            return result;
        }
        // Only a stored token can have gone invalid: a logged-out user's request just fails.
        if (tokenInvalid && DataUtils.isLogin()) {
            DataUtils.clearLoginInfo();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("loginType", "1");
            // The context given to the constructor need not be an activity, and starting an
            // activity from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // This check runs after the logout step, so an invalid-token reply both logs the user out
        // and still fails.
        if (!success) {
            throw new Exception(message);
        }
        return result;
    }
}
