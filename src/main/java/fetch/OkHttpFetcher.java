/*
 * OkHttpFetcher lets Glide load a GlideUrl through OkHttp. loadData builds a request from the
 * model's URL and headers, keeps Glide's callback, and enqueues the call with itself as the OkHttp
 * Callback. OkHttp then calls onResponse or onFailure on its own thread, and these report a stream
 * or an error to that callback. cancel() stops the call. cleanup() closes the stream and body and
 * drops the callback, so it belongs after the data has been read.
 */
package fetch;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements DataFetcher,Callback{
    public final  Call.Factory callFactory;
    public final GlideUrl model;
    public DataCallback callback;
    public InputStream stream;
    public ResponseBody responseBody;
    public volatile Call call;

    public  OkHttpFetcher(Call.Factory factory,GlideUrl requestModel){
        this.callFactory = factory;
        this.model = requestModel;
    }
    @Override
    public Class<?> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try{
            if (stream !=null){
                stream.close();
            }
        }catch (IOException ioException){
            // ignored
        }
        if (responseBody !=null){
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // call is volatile because cancel() can run on a different thread from loadData. Reading
        // it once into a local makes the null check and cancel() use the same call.
        Call localCall = call;
        if (localCall !=null){
            localCall.cancel();
        }
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        //构造request请求对象
        Request.Builder builder = new Request.Builder().url(model.toStringUrl());
        //添加请求头数据
        Set<Map.Entry<String,String>> set = model.getHeaders().entrySet();
        for (Map.Entry<String,String> entry:set){
            builder.addHeader(entry.getKey(),entry.getValue());
        }
        Request request = builder.build();
        //执行网络请求
        this.callback = callback;
        call = callFactory.newCall(request);
        //异步执行网络请求，响应结果会回调到okhttp3.Callback接口，这里是执行自身
        call.enqueue(this);
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.isLoggable("OkHttpFetcher",Log.DEBUG);
        //提交响应结果
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept even for an error status so that cleanup() can close it.
        responseBody = response.body();
        // A 2xx status wraps the body stream in a ContentLengthInputStream with the reported
        // length; any other status is reported as an HttpException carrying the message and code.
        if (response.isSuccessful()){
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(),contentLength);
            callback.onDataReady(stream);
        }else{
            callback.onLoadFailed(new HttpException(response.message(),response.code()));
        }
    }
}
