// Stand-in for the device-side encoder library "avencoder" (not served): the JNI functions that
// com.demo.client.JniNative declares. It keeps the stream settings, accepts audio and video frames
// with their timestamps and counts them; it encodes and sends nothing. The registered NativeCallback
// declares no methods, so it is only held. Built for this machine by the Maven build (pom.xml, exec step avencoder).
#include <jni.h>
#include <string.h>

static jobject callback;
static struct {
    int width, height, maxFps, sampleRate, channels, open;
    long videoFrames, audioFrames, bytes, lastAbs;
} st;

static void frame(JNIEnv *env, jbyteArray bt, jint len, jint abs, long *count) {
    if (bt == NULL || len < 0 || len > (*env)->GetArrayLength(env, bt)) return;
    (*count)++;
    st.bytes += len;
    st.lastAbs = abs;
}

JNIEXPORT void JNICALL Java_com_demo_client_JniNative_RegisterCallBack(JNIEnv *env, jclass c, jobject nc) {
    if (callback) (*env)->DeleteGlobalRef(env, callback);
    callback = nc ? (*env)->NewGlobalRef(env, nc) : NULL;
}

JNIEXPORT void JNICALL Java_com_demo_client_JniNative_initRTMPServer(JNIEnv *env, jclass c, jstring ip, jint port,
        jstring app, jstring stream, jint maxFps, jint width, jint height, jint videoBps, jint audioBps,
        jint sampleRate, jint channel) {
    memset(&st, 0, sizeof st);
    st.maxFps = maxFps; st.width = width; st.height = height;
    st.sampleRate = sampleRate; st.channels = channel; st.open = 1;
}

JNIEXPORT void JNICALL Java_com_demo_client_JniNative_initAudioEncoder(JNIEnv *env, jclass c, jint sampleRate, jint channel) {
    st.sampleRate = sampleRate; st.channels = channel;
}

JNIEXPORT void JNICALL Java_com_demo_client_JniNative_initVideoEncoder(JNIEnv *env, jclass c, jint width, jint height,
        jint maxFps, jint gop, jint bps, jint framerate, jstring profile) {
    st.width = width; st.height = height; st.maxFps = maxFps;
}

JNIEXPORT void JNICALL Java_com_demo_client_JniNative_encodeAudio(JNIEnv *env, jclass c, jbyteArray bt, jint len, jint rel, jint abs) {
    frame(env, bt, len, abs, &st.audioFrames);
}

JNIEXPORT void JNICALL Java_com_demo_client_JniNative_encodeVideo(JNIEnv *env, jclass c, jbyteArray bt, jint len, jint rel, jint abs) {
    frame(env, bt, len, abs, &st.videoFrames);
}

JNIEXPORT void JNICALL Java_com_demo_client_JniNative_over(JNIEnv *env, jclass c) {
    st.open = 0;
}
