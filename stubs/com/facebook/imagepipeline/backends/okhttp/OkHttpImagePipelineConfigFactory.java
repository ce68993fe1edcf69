// Stand-in for Fresco's OkHttp 2 pipeline (imagepipeline-okhttp is not served): a Fresco config whose
// network fetches go through the app's OkHttp 2 client.
package com.facebook.imagepipeline.backends.okhttp;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class OkHttpImagePipelineConfigFactory {

    public static ImagePipelineConfig.Builder newBuilder(Context context, OkHttpClient okHttpClient) {
        return ImagePipelineConfig.newBuilder(context).setNetworkFetcher(new OkHttpNetworkFetcher(okHttpClient));
    }

    static class OkHttpNetworkFetcher extends BaseNetworkFetcher<FetchState> {
        private final OkHttpClient client;

        OkHttpNetworkFetcher(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
            // A plain FetchState; Fresco's keeps fetch timings that it reports as extra data.
            return new FetchState(consumer, producerContext);
        }

        @Override
        public void fetch(FetchState fetchState, final Callback callback) {
            // Plain GET; Fresco's fetcher also sets no-store cache control on the request.
            Request request = new Request.Builder().url(fetchState.getUri().toString()).get().build();
            final Call call = client.newCall(request);
            fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
                @Override
                public void onCancellationRequested() {
                    // Cancels on the asking thread; Fresco's fetcher moves a main-thread cancel to
                    // a background executor.
                    call.cancel();
                }
            });
            call.enqueue(new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    if (call.isCanceled()) {
                        callback.onCancellation();
                    } else {
                        callback.onFailure(e);
                    }
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            callback.onFailure(new IOException("Unexpected HTTP code " + response.code()));
                            return;
                        }
                        long length = response.body().contentLength();
                        callback.onResponse(response.body().byteStream(), length < 0 ? -1 : (int) length);
                    } catch (Exception e) {
                        callback.onFailure(e);
                    } finally {
                        try {
                            response.body().close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
        }
    }
}
