package d.n.d.n;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import d.n.d.a_2;
import d.n.d.i.c_2;
import d.n.d.i.m_2;
import d.n.d.l.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Stand-in for EasyHttp's POST request (PostRequest): a(api) the request, y(body) a body sent
 * as is, s(listener) sends it with OkHttp to host + path + api.c(). Without a body every
 * non-null instance field of the api is a form field under its Java name (multipart when one is
 * a File). Gson parses the reply into the listener's type argument; the listener is called on
 * the main thread (S0, then F or B0, then d0) unless the owner has been destroyed, which also
 * cancels the call.
 */
public final class k_2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Parses replies; a part typed Void (HttpData<Void>) is skipped, whatever the server sends,
     * and a list that meets one object reads it as a list of that one (HttpDataArray callers of
     * an endpoint that answers an object).
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
            if (!List.class.isAssignableFrom(token.getRawType())) {
                return null;
            }
            final TypeAdapter<T> list = gson.getDelegateAdapter(this, token);
            final TypeAdapter<?> one = gson.getAdapter(TypeToken.get(token.getType() instanceof ParameterizedType
                    ? ((ParameterizedType) token.getType()).getActualTypeArguments()[0] : Object.class));
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    list.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() != JsonToken.BEGIN_OBJECT) {
                        return list.read(in);
                    }
                    List<Object> single = new ArrayList<>();
                    single.add(one.read(in));
                    return (T) single;
                }
            };
        }
    }).registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    }).create();

    private final LifecycleOwner owner;
    private c_2 api;
    private RequestBody body;

    public k_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public k_2 a(c_2 api) {
        this.api = api;
        return this;
    }

    public k_2 y(RequestBody body) {
        this.body = body;
        return this;
    }

    public void s(e_2<?> listener) {
        m_2 server = a_2.f().getServer();
        Request request = new Request.Builder()
                .url(server.e() + server.a() + api.c())
                .post(body != null ? body : fields(api))
                .build();
        final Call call = server.c().newCall(request);
        final LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                call.cancel();
            }
        };
        owner.getLifecycle().addObserver(observer);
        final Type type = resultType(listener);
        final e_2 target = listener;
        target.S0(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    finish(a_2.f().handle(GSON.fromJson(response.body().string(), type)));
                } catch (Exception e) {
                    finish(e);
                } finally {
                    response.close();
                }
            }

            private void finish(final Object result) {
                MAIN.post(() -> {
                    owner.getLifecycle().removeObserver(observer);
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    if (result instanceof Exception) {
                        target.B0((Exception) result);
                    } else {
                        target.F(result);
                    }
                    target.d0(call);
                });
            }
        });
    }

    /** The api's non-null instance fields, as a form or, when one is a File, as multipart. */
    private static RequestBody fields(Object api) {
        Map<String, Object> params = new LinkedHashMap<>();
        boolean multipart = false;
        for (Class<?> c = api.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value != null) {
                    params.put(field.getName(), value);
                    multipart |= value instanceof File;
                }
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                parts.addFormDataPart(entry.getKey(), file.getName(), fileBody(file));
            } else {
                parts.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return parts.build();
    }

    /** A part that streams the file (or the content behind a d.n.d.m.e_2) when it is sent. */
    private static RequestBody fileBody(final File file) {
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        final MediaType type = MediaType.parse(mime != null ? mime : "application/octet-stream");
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file instanceof d.n.d.m.e_2
                        ? ((d.n.d.m.e_2) file).openInputStream() : new FileInputStream(file))) {
                    sink.writeAll(source);
                }
            }
        };
    }

    /** The type argument T that the listener's class gives to e_2 (directly or through a_2). */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            List<Type> types = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            types.add(c.getGenericSuperclass());
            for (Type t : types) {
                if (t instanceof ParameterizedType
                        && e_2.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                    Type argument = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (!(argument instanceof TypeVariable)) {
                        return argument;
                    }
                }
            }
        }
        return Object.class;
    }
}
