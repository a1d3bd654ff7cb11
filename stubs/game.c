/*
 * Stand-in for the native library "game" (the cocos2d-x game, not rebuilt): the natives that
 * AdsControl, PurchaseControl and SocialControl declare. isNeedShowAds answers true, as an unpaid
 * game would; the others print on System.out what they were told.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass stream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_AdsControl_onGameRated(JNIEnv *env, jobject self) {
    say(env, "game: rated");
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_AdsControl_onAdClicked(JNIEnv *env, jobject self) {
    say(env, "game: ad clicked");
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_AdsControl_safeCheck(JNIEnv *env, jobject self, jstring pkgName) {
    const char *name = (*env)->GetStringUTFChars(env, pkgName, NULL);
    char text[256];
    snprintf(text, sizeof text, "game: safe check %s", name);
    (*env)->ReleaseStringUTFChars(env, pkgName, name);
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_AdsControl_initControls(JNIEnv *env, jobject self) {
    say(env, "game: controls ready");
}

JNIEXPORT jboolean JNICALL Java_com_valvirex_game_platform_AdsControl_isNeedShowAds(JNIEnv *env, jobject self) {
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_PurchaseControl_onPurchaseSuccess(JNIEnv *env, jobject self, jint type) {
    char text[64];
    snprintf(text, sizeof text, "game: purchase success %d", (int) type);
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_PurchaseControl_onPurchaseCancel(JNIEnv *env, jobject self) {
    say(env, "game: purchase cancel");
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_PurchaseControl_onPurchaseFailed(JNIEnv *env, jobject self) {
    say(env, "game: purchase failed");
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_SocialControl_onFriendLeaderboardDataReveived(JNIEnv *env, jobject self, jobjectArray infoWraps) {
    char text[64];
    snprintf(text, sizeof text, "game: leaderboard of %d", (int) (*env)->GetArrayLength(env, infoWraps));
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_valvirex_game_platform_SocialControl_onFriendLeaderboardIconReveived(JNIEnv *env, jobject self, jintArray data, jint w, jint h, jint type) {
    char text[64];
    snprintf(text, sizeof text, "game: leaderboard icon %dx%d", (int) w, (int) h);
    say(env, text);
}
