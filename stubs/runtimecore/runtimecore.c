/*
 * Stand-in for the absent native map engine (libruntimecore.so) that the bundled map SDK calls
 * through the JNI wrappers in com/sytenix/internal/jni. It draws nothing. It holds only the
 * little state that the app's map screens use: the map and its basemap, the viewpoint that
 * setViewpoint stores and getCurrentViewpoint returns, graphics overlays and their graphics
 * (vectors that hold their elements), the location display and its data source (status,
 * auto-pan mode, the last location, which recentres the view while the display pans),
 * spatial references, points, and the projection of points between equal
 * spatial references (the identity, as for WGS84 to WGS84). Callbacks are held weakly; the
 * only ones fired are those of the changes this state makes (viewpoint and scale, auto-pan mode,
 * a data source's start, stop and status, the completion of its tasks). Only the natives that
 * the map screens reach are here.
 *
 * A handle is a pointer to one reference-counted struct. A native that returns a handle hands
 * out a new reference, and each wrapper's nativeDestroy drops the one it holds.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* object types that the wrappers switch on (their enums' values) */
enum { T_NONE = -1, T_ZERO = 0, T_POINT = 1, T_SIMPLEMARKER = 2, T_PICTUREMARKER = 3 };
/* CoreElementType values of the elements that vectors hold */
enum { E_NONE = -1, E_INT32 = 62, E_STRING = 105, E_GRAPHIC = 53, E_GRAPHICSOVERLAY = 54 };
enum { LOAD_NOTLOADED = 3 };
enum { DS_STOPPED = 0, DS_STARTING = 1, DS_STARTED = 2, DS_STOPPING = 3, DS_FAILEDTOSTART = 4 };
enum { TASK_COMPLETED = 0, TASK_CANCELED = 1, TASK_NOTCOMPLETE = 2 };
/* the callbacks that are fired: a data source's start, stop and status, a task's completion, a
   view's viewpoint and scale changes, a location display's auto-pan mode and status changes */
enum { CB_START, CB_STOP, CB_STATUS, NCB, CB_COMPLETED = 0 };
enum { CB_VIEWPOINT = 0, CB_SCALE = 1, CB_AUTOPAN = 0, CB_STARTED = 1 };
enum { VIEWPOINT_CENTERANDSCALE = 0 };
enum { WGS84 = 4326 };

#define NREF 4

typedef struct obj {
    int refs;
    int type;          /* what nativeGetObjectType answers */
    int i;             /* style, status, WKID, auto-pan mode, key or element type, touched */
    int flag;          /* shown (attribution, overlay), last known location, value type */
    jlong id;          /* instance id */
    double x, y, z, m; /* point, view size, insets, location, viewpoint scale and rotation */
    struct obj *ref[NREF];
    struct obj **items; /* a vector's elements */
    int n, cap;
    jlong cbs[NCB];     /* callbacks that are fired */
    char *s;            /* a string element's text */
    struct obj *back;   /* not held: a data source's display, a display's view */
} obj;

static jlong next_id = 1;
static char *api_key;

static obj *O(jlong h) { return (obj *)(intptr_t)h; }

static jlong H(obj *o) { return (jlong)(intptr_t)o; }

static obj *make(int type) {
    obj *o = calloc(1, sizeof(obj));
    o->refs = 1;
    o->type = type;
    o->id = __sync_fetch_and_add(&next_id, 1);
    o->x = o->y = o->z = o->m = NAN;
    return o;
}

static obj *retain(obj *o) {
    if (o) __sync_fetch_and_add(&o->refs, 1);
    return o;
}

/* o holding a and b in its first two slots */
static obj *with(obj *o, obj *a, obj *b) {
    o->ref[0] = retain(a);
    o->ref[1] = retain(b);
    return o;
}

static jlong ret(obj *o) { return H(retain(o)); }

static void release(obj *o) {
    if (!o || __sync_sub_and_fetch(&o->refs, 1) > 0) return;
    for (int k = 0; k < NREF; k++) {
        if (o->ref[k] && o->ref[k]->back == o) o->ref[k]->back = NULL;
        release(o->ref[k]);
    }
    free(o->s);
    for (int k = 0; k < o->n; k++) release(o->items[k]);
    free(o->items);
    free(o);
}

/* stores b in slot k of a, dropping what was there */
static void put(obj *a, int k, obj *b) {
    if (!a) return;
    obj *old = a->ref[k];
    a->ref[k] = retain(b);
    release(old);
}

static obj *get(jlong h, int k) { return O(h) ? O(h)->ref[k] : NULL; }

static int geti(jlong h, int dflt) { return O(h) ? O(h)->i : dflt; }

static jlong inst(jlong h) { return O(h) ? O(h)->id : 0; }

static obj *vector(int value_type) {
    obj *v = make(T_ZERO);
    v->i = value_type;
    return v;
}

static void vinsert(obj *v, int at, obj *e) {
    if (!v || !e || at < 0 || at > v->n) return;
    if (v->n == v->cap) {
        v->cap = v->cap ? 2 * v->cap : 8;
        v->items = realloc(v->items, v->cap * sizeof(obj *));
    }
    memmove(v->items + at + 1, v->items + at, (v->n - at) * sizeof(obj *));
    v->items[at] = retain(e);
    v->n++;
}

static void vremove(obj *v, int at) {
    if (!v || at < 0 || at >= v->n) return;
    obj *e = v->items[at];
    memmove(v->items + at, v->items + at + 1, (v->n - at - 1) * sizeof(obj *));
    v->n--;
    release(e);
}

static obj *sref(int wkid) {
    obj *s = make(T_ZERO);
    s->i = wkid;
    return s;
}

static obj *point(double x, double y, obj *sr) {
    obj *p = with(make(T_POINT), sr, NULL);
    p->x = x;
    p->y = y;
    return p;
}

/* a viewpoint: ref 0 its target geometry, scale in z, rotation in m */
static obj *viewpoint(obj *center, double scale, double rotation) {
    obj *v = with(make(VIEWPOINT_CENTERANDSCALE), center, NULL);
    v->i = VIEWPOINT_CENTERANDSCALE;
    v->z = scale;
    v->m = rotation;
    return v;
}

static obj *element(int type, jlong value) { return with(make(type), O(value), NULL); }

static int wkid(obj *geometry) {
    return geometry && geometry->ref[0] ? geometry->ref[0]->i : 0;
}

/* callbacks: a weak reference to the wrapper that would be called, kept until destroyed */
static jlong cb_set(JNIEnv *env, jobject target) {
    jweak *w = malloc(sizeof(jweak));
    *w = (*env)->NewWeakGlobalRef(env, target);
    return (jlong)(intptr_t)w;
}

static void cb_destroy(JNIEnv *env, jlong h, jlong cb) {
    jweak *w = (jweak *)(intptr_t)cb;
    if (!w) return;
    for (int k = 0; O(h) && k < NCB; k++)
        if (O(h)->cbs[k] == cb) O(h)->cbs[k] = 0;
    (*env)->DeleteWeakGlobalRef(env, *w);
    free(w);
}

/* a callback that is fired: kept in slot k of the object as well */
static jlong cb_keep(JNIEnv *env, jlong h, int k, jobject target) {
    jlong cb = cb_set(env, target);
    if (O(h)) O(h)->cbs[k] = cb;
    return cb;
}

/* calls the wrapper's method (void, or taking one int) if the wrapper is still alive */
static void fire(JNIEnv *env, obj *o, int k, const char *method, const char *sig, jint arg) {
    jweak *w = o ? (jweak *)(intptr_t)o->cbs[k] : NULL;
    jobject t = w ? (*env)->NewLocalRef(env, *w) : NULL;
    if (!t) return;
    jclass c = (*env)->GetObjectClass(env, t);
    jmethodID m = (*env)->GetMethodID(env, c, method, sig);
    if (m) (*env)->CallVoidMethod(env, t, m, arg);
    (*env)->ExceptionCheck(env); /* an exception the wrapper threw is thrown on in Java */
    (*env)->DeleteLocalRef(env, c);
    (*env)->DeleteLocalRef(env, t);
}

static jbyteArray bytes(JNIEnv *env, const char *s) {
    if (!s) return NULL;
    jsize n = (jsize)strlen(s);
    jbyteArray a = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *)s);
    return a;
}

#define FN(ret, cls, name) JNIEXPORT ret JNICALL Java_com_sytenix_internal_jni_Core##cls##_##name
#define A JNIEnv *env, jclass cls
#define DESTROY(cls) FN(void, cls, nativeDestroy)(A, jlong h) { release(O(h)); }
#define CB(cls, name) FN(jlong, cls, nativeSet##name##Callback)(A, jlong h, jobject t) { return cb_set(env, t); }
#define CBX(cls, name) FN(void, cls, nativeDestroy##name##Callback)(A, jlong h, jlong c) { cb_destroy(env, h, c); }
#define CBK(cls, prefix, name, k) \
    FN(jlong, cls, nativeSet##name##Callback)(A, jlong h, jobject t) { return cb_keep(env, h, k, t); } \
    CBX(cls, prefix##name)
#define CBS(cls, prefix, name) CB(cls, name) CBX(cls, prefix##name)
#define NOOP(cls, name, ...) FN(void, cls, name)(A, jlong h, ##__VA_ARGS__) {}
#define INSTANCE(cls) FN(jlong, cls, nativeGetInstanceId)(A, jlong h) { return inst(h); }
#define OBJTYPE(cls) FN(jint, cls, nativeGetObjectType)(A, jlong h) { return O(h) ? O(h)->type : T_NONE; }
#define DOUBLE(cls, name, f) FN(double, cls, name)(A, jlong h) { return O(h) ? O(h)->f : NAN; }
#define ZERO(ret, cls, name) FN(ret, cls, name)(A, jlong h) { return 0; }
#define LOADABLE(cls, prefix) \
    FN(jint, cls, nativeGetLoadStatus)(A, jlong h) { return geti(h, LOAD_NOTLOADED); } \
    ZERO(jlong, cls, nativeGetLoadError) \
    CBS(cls, prefix, LoadStatusChanged) CBS(cls, prefix, DoneLoading)

/* A. environment, platform helpers, authentication */
FN(void, ArcGISRuntimeEnvironment, nativeSetAPIKey)(A, jstring key) {
    const char *s = key ? (*env)->GetStringUTFChars(env, key, NULL) : NULL;
    free(api_key);
    api_key = s ? strdup(s) : NULL;
    if (s) (*env)->ReleaseStringUTFChars(env, key, s);
}
FN(jbyteArray, ArcGISRuntimeEnvironment, nativeGetAPIKey)(A) { return bytes(env, api_key ? api_key : ""); }
FN(void, ArcGISRuntimeEnvironment, nativeSetTempDirectory)(A, jstring s) {}
FN(void, ArcGISRuntimeEnvironment, nativeSetScreenCoordinateType)(A, jint t) {}
FN(void, ArcGISRuntimeEnvironment, nativeSetPlatformHelpersProvider)(A, jlong h) {}
FN(void, ArcGISRuntimeEnvironment, nativeSetAuthenticationManager)(A, jlong h) {}
FN(void, ArcGISRuntimeEnvironment, nativeSetAndroidAPKPath)(A, jstring s) {}
FN(void, ArcGISRuntimeEnvironment, nativeSetResourcesDirectory)(A, jstring s) {}
FN(void, ArcGISRuntimeEnvironment, nativeSetCustomOpenglLibFilename)(A, jstring s) {}
FN(void, ArcGISRuntimeEnvironment, nativeSetCustomEglLibFilename)(A, jstring s) {}

FN(jlong, PlatformHelpersProvider, nativeCreate)(A) { return H(make(T_ZERO)); }
DESTROY(PlatformHelpersProvider)
CBS(PlatformHelpersProvider, PlatformHelpersProvider, ConvertNumber)
CBS(PlatformHelpersProvider, PlatformHelpersProvider, ConvertDateTime)

FN(jlong, AuthenticationManager, nativeCreate)(A) {
    obj *o = make(T_ZERO);
    o->ref[0] = make(T_ZERO); /* its credential store */
    return H(o);
}
DESTROY(AuthenticationManager)
FN(jlong, AuthenticationManager, nativeGetArcGISCredentialStore)(A, jlong h) { return ret(get(h, 0)); }
FN(void, AuthenticationManager, nativeSetArcGISCredentialStore)(A, jlong h, jlong s) { put(O(h), 0, O(s)); }
CBS(AuthenticationManager, AuthenticationManager, ArcGISAuthenticationChallengeIssued)
CBS(AuthenticationManager, AuthenticationManager, PortalNetworkSecuredInquiry)
CBS(AuthenticationManager, AuthenticationManager, OAuthUserLogin)

FN(jlong, ArcGISCredentialStore, nativeCreate)(A) { return H(make(T_ZERO)); }
DESTROY(ArcGISCredentialStore)
CBS(ArcGISCredentialStore, ArcGISCredentialStore, CredentialAdded)
CBS(ArcGISCredentialStore, ArcGISCredentialStore, CredentialRemoved)
CBS(ArcGISCredentialStore, ArcGISCredentialStore, CredentialUpdated)
CBS(ArcGISCredentialStore, ArcGISCredentialStore, AllCredentialsRemoved)

/* C, D. the map view: ref 0 map, 1 viewpoint, 2 graphics overlays, 3 location display; its
   size in x and y, i whether it is being touched, flag whether attribution text shows */
enum { MV_MAP, MV_VIEWPOINT, MV_OVERLAYS, MV_LOCATION };

FN(jlong, MapView, nativeCreate)(A, jint w, jint hgt, jfloat density, jint pulse) {
    obj *o = make(T_ZERO);
    o->ref[MV_OVERLAYS] = vector(E_GRAPHICSOVERLAY);
    o->x = w;
    o->y = hgt;
    o->flag = 1;
    return H(o);
}
DESTROY(GeoView)
CBK(GeoView, GeoView, ViewpointChanged, CB_VIEWPOINT)
CBS(GeoView, GeoView, NavigationChanged)
CBS(GeoView, GeoView, SpatialReferenceChanged)
CBS(GeoView, GeoView, TimeExtentChanged)
CBS(GeoView, GeoView, LayerViewStateChanged)
CBS(GeoView, GeoView, AttributionChanged)
CBS(GeoView, GeoView, DrawStatusChanged)
CBS(GeoView, GeoView, DrawRequested)
CBK(MapView, MapView, ScaleChanged, CB_SCALE)
CBS(MapView, MapView, RotationChanged)
/* a view shows a viewpoint and reports the change */
static void show(JNIEnv *env, obj *view, obj *v) {
    if (!view) return;
    put(view, MV_VIEWPOINT, v);
    fire(env, view, CB_VIEWPOINT, "onViewpointChanged", "()V", 0);
    fire(env, view, CB_SCALE, "onScaleChanged", "()V", 0);
}
FN(jlong, GeoView, nativeGetGraphicsOverlays)(A, jlong h) { return ret(get(h, MV_OVERLAYS)); }
FN(double, MapView, nativeGetScale)(A, jlong h) {
    obj *v = get(h, MV_VIEWPOINT);
    return v ? v->z : NAN;
}
FN(double, MapView, nativeGetRotation)(A, jlong h) {
    obj *v = get(h, MV_VIEWPOINT);
    return v && !isnan(v->m) ? v->m : 0;
}
FN(void, GeoView, nativeResize)(A, jlong h, jint w, jint hgt) {
    if (O(h)) O(h)->x = w, O(h)->y = hgt;
}
FN(jint, GeoView, nativeGetWidth)(A, jlong h) { return O(h) ? (jint)O(h)->x : 0; }
FN(jint, GeoView, nativeGetHeight)(A, jlong h) { return O(h) ? (jint)O(h)->y : 0; }
FN(jboolean, GeoView, nativeHasValidSize)(A, jlong h) { return JNI_TRUE; }
NOOP(GeoView, nativeResume, jlong device)
NOOP(GeoView, nativePause, jlong device, jint resources)
NOOP(GeoView, nativePulse)
NOOP(GeoView, nativeDraw, jlong device)
FN(jboolean, GeoView, nativeGetIsAttributionTextVisible)(A, jlong h) { return O(h) && O(h)->flag; }
FN(void, GeoView, nativeSetIsAttributionTextVisible)(A, jlong h, jboolean v) { if (O(h)) O(h)->flag = v; }
FN(jbyteArray, GeoView, nativeGetAttributionText)(A, jlong h) { return bytes(env, ""); }
FN(jlong, Device, nativeCreateOGL)(A) { return H(make(T_ZERO)); }
DESTROY(Device)

/* view insets: left, right, top, bottom in x, y, z, m */
FN(jlong, Insets, nativeCreate)(A, double l, double r, double t, double b) {
    obj *o = make(T_ZERO);
    o->x = l, o->y = r, o->z = t, o->m = b;
    return H(o);
}
DESTROY(Insets)
DOUBLE(Insets, nativeGetLeft, x)
DOUBLE(Insets, nativeGetRight, y)
DOUBLE(Insets, nativeGetTop, z)
DOUBLE(Insets, nativeGetBottom, m)
FN(jlong, MapView, nativeGetViewInsets)(A, jlong h) {
    obj *o = make(T_ZERO);
    o->x = o->y = o->z = o->m = 0;
    return H(o);
}
FN(void, MapView, nativeSetViewInsets)(A, jlong h, jlong insets) {}
FN(jboolean, MapView, nativeAreInsetsValidAfterResize)(A, jlong h) { return JNI_TRUE; }

/* E. map and basemap: a map's ref 0 is its basemap, i its load status */
static obj *loadable(int type) {
    obj *o = make(type);
    o->i = LOAD_NOTLOADED;
    return o;
}
FN(jlong, Map, nativeCreateWithBasemapStyle)(A, jint style) {
    obj *o = loadable(T_ZERO);
    o->ref[0] = loadable(T_ZERO);
    return H(o);
}
FN(jlong, Map, nativeCreateWithBasemap)(A, jlong basemap) {
    return H(with(loadable(T_ZERO), O(basemap), NULL));
}
DESTROY(GeoModel)
INSTANCE(GeoModel)
OBJTYPE(GeoModel)
LOADABLE(GeoModel, GeoModel)
CBS(GeoModel, GeoModel, BasemapChanged)
FN(jlong, GeoModel, nativeGetBasemap)(A, jlong h) { return ret(get(h, 0)); }
FN(void, GeoModel, nativeSetBasemap)(A, jlong h, jlong b) { put(O(h), 0, O(b)); }
FN(jlong, Basemap, nativeCreate)(A) { return H(loadable(T_ZERO)); }
FN(jlong, Basemap, nativeCreateWithStyle)(A, jint style) { return H(loadable(T_ZERO)); }
DESTROY(Basemap)
INSTANCE(Basemap)
LOADABLE(Basemap, Basemap)
FN(void, MapView, nativeSetMap)(A, jlong h, jlong map) { put(O(h), MV_MAP, O(map)); }
FN(jlong, MapView, nativeGetMap)(A, jlong h) { return ret(get(h, MV_MAP)); }

/* F. location display (ref 0 data source, i auto-pan mode) and data source (i status) */
FN(jlong, LocationDisplay, nativeCreate)(A) { return H(make(T_ZERO)); }
FN(jlong, MapView, nativeGetLocationDisplay)(A, jlong h) {
    if (!O(h)) return 0;
    if (!get(h, MV_LOCATION)) {
        O(h)->ref[MV_LOCATION] = make(T_ZERO);
        O(h)->ref[MV_LOCATION]->back = O(h);
    }
    return ret(get(h, MV_LOCATION));
}
DESTROY(LocationDisplay)
INSTANCE(LocationDisplay)
FN(jint, LocationDisplay, nativeGetAutoPanMode)(A, jlong h) { return geti(h, 0); }
FN(void, LocationDisplay, nativeSetAutoPanMode)(A, jlong h, jint mode) {
    if (!O(h) || O(h)->i == mode) return;
    O(h)->i = mode;
    fire(env, O(h), CB_AUTOPAN, "onAutoPanModeChanged", "(I)V", mode);
}
/* the location display shows its data source's last location (ref 1) */
FN(jlong, LocationDisplay, nativeGetLocation)(A, jlong h) { return get(h, 0) ? ret(get(h, 0)->ref[1]) : 0; }
ZERO(jlong, LocationDisplay, nativeGetMapLocation)
FN(jlong, LocationDisplay, nativeGetDataSource)(A, jlong h) { return ret(get(h, 0)); }
FN(void, LocationDisplay, nativeSetDataSource)(A, jlong h, jlong ds) {
    obj *old = get(h, 0);
    if (old && old->back == O(h)) old->back = NULL;
    put(O(h), 0, O(ds));
    if (O(ds)) O(ds)->back = O(h);
}
NOOP(LocationDisplay, nativeSetCourseSymbol, jlong s)
NOOP(LocationDisplay, nativeSetDefaultSymbol, jlong s)
NOOP(LocationDisplay, nativeSetHeadingSymbol, jlong s)
NOOP(LocationDisplay, nativeSetAcquiringSymbol, jlong s)
FN(jboolean, LocationDisplay, nativeGetShowLocation)(A, jlong h) { return JNI_TRUE; }
CBK(LocationDisplay, LocationDisplay, AutoPanModeChanged, CB_AUTOPAN)
CBS(LocationDisplay, LocationDisplay, LocationChanged)
CBK(LocationDisplay, LocationDisplay, StatusChanged, CB_STARTED)
FN(jlong, LocationDataSource, nativeCreate)(A) { return H(make(T_ZERO)); }
DESTROY(LocationDataSource)
OBJTYPE(LocationDataSource)
FN(jint, LocationDataSource, nativeGetStatus)(A, jlong h) { return geti(h, DS_STOPPED); }
ZERO(jlong, LocationDataSource, nativeGetError)
CBS(LocationDataSource, LocationDataSource, ErrorChanged)
CBK(LocationDataSource, LocationDataSource, StatusChanged, CB_STATUS)
CBS(LocationDataSource, LocationDataSource, HeadingChanged)
CBS(LocationDataSource, LocationDataSource, LocationChanged)
CBK(LocationDataSource, LocationDataSource, LocationDataSourceStart, CB_START)
CBK(LocationDataSource, LocationDataSource, LocationDataSourceStop, CB_STOP)

/* a task (i its status) completes once; its completion callback runs then, or when it is set */
static void complete(JNIEnv *env, obj *t) {
    if (!t || t->i != TASK_NOTCOMPLETE) return;
    t->i = TASK_COMPLETED;
    fire(env, t, CB_COMPLETED, "onTaskCompleted", "()V", 0);
}
FN(jlong, Task, nativeSetTaskCompletedCallback)(A, jlong h, jobject t) {
    jlong cb = cb_keep(env, h, CB_COMPLETED, t);
    if (O(h) && O(h)->i == TASK_COMPLETED) fire(env, O(h), CB_COMPLETED, "onTaskCompleted", "()V", 0);
    return cb;
}
CBX(Task, TaskTaskCompleted)
DESTROY(Task)
INSTANCE(Task)
FN(void, Task, nativeCancel)(A, jlong h) { if (O(h) && O(h)->i == TASK_NOTCOMPLETE) O(h)->i = TASK_CANCELED; }
ZERO(jlong, Task, nativeGetError)
/* a completed task's result is an empty element */
FN(jlong, Task, nativeGet)(A, jlong h) { return O(h) && O(h)->i == TASK_COMPLETED ? H(make(E_NONE)) : 0; }

/* a data source's status (i) and its pending start or stop task (ref 0) */
static void status(JNIEnv *env, obj *ds, int st) {
    if (!ds || ds->i == st) return;
    ds->i = st;
    fire(env, ds, CB_STATUS, "onStatusChanged", "(I)V", st);
    if (st == DS_STARTED || st == DS_STOPPED)
        fire(env, ds->back, CB_STARTED, "onStatusChanged", "(Z)V", st == DS_STARTED);
}
/* start and stop ask the wrapper to start or stop the device; its answer completes the task */
static jlong start_stop(JNIEnv *env, jlong h, int st, int k, const char *method) {
    obj *t = make(T_ZERO);
    t->i = TASK_NOTCOMPLETE;
    put(O(h), 0, t);
    status(env, O(h), st);
    fire(env, O(h), k, method, "()V", 0);
    return H(t);
}
FN(jlong, LocationDataSource, nativeStartAsync)(A, jlong h) {
    return start_stop(env, h, DS_STARTING, CB_START, "onLocationDataSourceStart");
}
FN(jlong, LocationDataSource, nativeStopAsync)(A, jlong h) {
    return start_stop(env, h, DS_STOPPING, CB_STOP, "onLocationDataSourceStop");
}
/* a failed start leaves its task waiting: this stand-in makes no errors to complete it with */
FN(void, LocationDataSource, nativeHandleStart)(A, jlong h, jthrowable e) {
    status(env, O(h), e ? DS_FAILEDTOSTART : DS_STARTED);
    if (!e) complete(env, get(h, 0));
}
FN(void, LocationDataSource, nativeHandleStop)(A, jlong h) {
    status(env, O(h), DS_STOPPED);
    complete(env, get(h, 0));
}
/* a location from the device: while the display that shows it pans (any auto-pan mode but off),
   the view it belongs to is centred on it, at the scale it has */
FN(void, LocationDataSource, nativeUpdateLocation)(A, jlong h, jlong location) {
    obj *display = O(h) ? O(h)->back : NULL, *view = display ? display->back : NULL;
    put(O(h), 1, O(location));
    if (!view || !O(location) || !O(location)->ref[0] || !display->i) return;
    obj *v = get(H(view), MV_VIEWPOINT), *c = viewpoint(O(location)->ref[0], v ? v->z : NAN, v ? v->m : 0);
    show(env, view, c);
    release(c);
}
NOOP(LocationDataSource, nativeUpdateHeading, double heading)
/* a location: ref 0 position, 1 time, 2 source properties; accuracies in x and y, speed in z,
   course in m, flag whether it is the last known one */
static jlong location(jlong time, jlong pos, double speed, double course, double hacc, double vacc,
                      jboolean last, jlong props) {
    obj *o = with(make(T_ZERO), O(pos), O(time));
    o->ref[2] = retain(O(props));
    o->x = hacc, o->y = vacc, o->z = speed, o->m = course;
    o->flag = last;
    return H(o);
}
FN(jlong, Location, nativeCreate)(A, jlong pos, double speed, double course, double hacc, jboolean last) {
    return location(0, pos, speed, course, hacc, NAN, last, 0);
}
FN(jlong, Location, nativeCreateWithTimestamp)(A, jlong time, jlong pos, double speed, double course,
                                                double hacc, double vacc, jboolean last) {
    return location(time, pos, speed, course, hacc, vacc, last, 0);
}
FN(jlong, Location, nativeCreateWithAdditionalSourceProperties)(A, jlong time, jlong pos, double speed,
        double course, double hacc, double vacc, jboolean last, jlong props) {
    return location(time, pos, speed, course, hacc, vacc, last, props);
}
DESTROY(Location)
OBJTYPE(Location)
FN(jlong, Location, nativeGetPosition)(A, jlong h) { return ret(get(h, 0)); }
FN(jlong, Location, nativeGetTimestamp)(A, jlong h) { return ret(get(h, 1)); }
FN(jlong, Location, nativeGetAdditionalSourceProperties)(A, jlong h) { return ret(get(h, 2)); }
DOUBLE(Location, nativeGetHorizontalAccuracy, x)
DOUBLE(Location, nativeGetVerticalAccuracy, y)
DOUBLE(Location, nativeGetVelocity, z)
DOUBLE(Location, nativeGetCourse, m)
FN(jboolean, Location, nativeGetLastKnown)(A, jlong h) { return O(h)->flag; }
/* the names of a location's source properties */
FN(jbyteArray, LocationSourcePropertiesKeys, nativeGetPositionSource)(A) { return bytes(env, "positionSource"); }
FN(jbyteArray, LocationSourcePropertiesKeys, nativeGetSatelliteCount)(A) { return bytes(env, "satelliteCount"); }
FN(jbyteArray, LocationSourcePropertiesKeys, nativeGetFloor)(A) { return bytes(env, "floor"); }
FN(jbyteArray, LocationSourcePropertiesKeys, nativeGetFloorLevelId)(A) { return bytes(env, "floorLevelId"); }
FN(jbyteArray, LocationSourcePropertiesKeys, nativeGetTransmitterCount)(A) { return bytes(env, "transmitterCount"); }
/* a date and time: milliseconds since 1970 in x */
FN(jlong, DateTime, nativeFromUnixMilliseconds)(A, jlong ms) {
    obj *o = make(T_ZERO);
    o->x = (double)ms;
    return H(o);
}
FN(jlong, DateTime, nativeGetValue)(A, jlong h) { return O(h) ? (jlong)O(h)->x : 0; }
DESTROY(DateTime)

/* symbols for the location display and the graphics */
FN(jlong, Image, nativeCreate)(A, jbyteArray b) { return H(make(T_ZERO)); }
DESTROY(Image)
FN(jlong, PictureMarkerSymbol, nativeCreate)(A) { return H(loadable(T_PICTUREMARKER)); }
FN(jlong, PictureMarkerSymbol, nativeCreateWithImage)(A, jlong image) {
    return H(with(loadable(T_PICTUREMARKER), O(image), NULL));
}
LOADABLE(PictureMarkerSymbol, PictureMarkerSymbol)
DESTROY(Symbol)
INSTANCE(Symbol)
OBJTYPE(Symbol)
/* a simple marker symbol: i style, ref 0 colour, x size */
FN(jlong, SimpleMarkerSymbol, nativeCreate)(A, jint style, jlong color, jfloat size) {
    obj *o = make(T_SIMPLEMARKER);
    o->i = style;
    o->ref[0] = retain(O(color));
    o->x = size;
    return H(o);
}
FN(jint, SimpleMarkerSymbol, nativeGetStyle)(A, jlong h) { return geti(h, 0); }
FN(jlong, SimpleMarkerSymbol, nativeGetColor)(A, jlong h) { return ret(get(h, 0)); }
FN(jfloat, SimpleMarkerSymbol, nativeGetSize)(A, jlong h) { return O(h) ? (jfloat)O(h)->x : 0; }
/* an RGB colour: i holds red, green, blue, alpha, a byte each from the top */
FN(jlong, RGBColor, nativeCreate)(A, jshort r, jshort g, jshort b, jshort a) {
    obj *o = make(T_ZERO);
    o->i = (int)(((uint32_t)(r & 255) << 24) | ((g & 255) << 16) | ((b & 255) << 8) | (a & 255));
    return H(o);
}
FN(jlong, RGBColor, nativeGetRgba)(A, jlong h) { return O(h) ? (jlong)(uint32_t)O(h)->i : 0; }
DESTROY(Color)
OBJTYPE(Color)

/* G, J. viewpoints */
FN(jlong, Viewpoint, nativeCreateWithLatLongScale)(A, double lat, double lon, double scale) {
    obj *sr = sref(WGS84), *p = point(lon, lat, sr), *v = viewpoint(p, scale, 0);
    release(sr);
    release(p);
    return H(v);
}
FN(jlong, Viewpoint, nativeCreateWithCenterPointScale)(A, jlong center, double scale) {
    return H(viewpoint(O(center), scale, 0));
}
FN(jlong, Viewpoint, nativeCreateWithCenterPointScaleRotation)(A, jlong center, double scale, double rotation) {
    return H(viewpoint(O(center), scale, rotation));
}
DESTROY(Viewpoint)
FN(jlong, Viewpoint, nativeGetTargetGeometry)(A, jlong h) { return ret(get(h, 0)); }
DOUBLE(Viewpoint, nativeGetTargetScale, z)
FN(double, Viewpoint, nativeGetRotation)(A, jlong h) { return O(h) && !isnan(O(h)->m) ? O(h)->m : 0; }
FN(jint, Viewpoint, nativeGetViewpointType)(A, jlong h) { return geti(h, VIEWPOINT_CENTERANDSCALE); }
FN(void, GeoView, nativeSetViewpoint)(A, jlong h, jlong v) { show(env, O(h), O(v)); }
/* the view shows what it was last set to, so every type of current viewpoint is that one */
FN(jlong, GeoView, nativeGetCurrentViewpoint)(A, jlong h, jint type) { return ret(get(h, MV_VIEWPOINT)); }

/* H. graphics overlays (ref 0 the graphics vector, i rendering mode) and graphics */
FN(jlong, GraphicsOverlay, nativeCreate)(A) {
    obj *o = make(T_ZERO);
    o->ref[0] = vector(E_GRAPHIC);
    o->flag = 1;
    return H(o);
}
DESTROY(GraphicsOverlay)
INSTANCE(GraphicsOverlay)
FN(jlong, GraphicsOverlay, nativeGetGraphics)(A, jlong h) { return ret(get(h, 0)); }
FN(jint, GraphicsOverlay, nativeGetRenderingMode)(A, jlong h) { return geti(h, 0); }
FN(void, GraphicsOverlay, nativeSetRenderingMode)(A, jlong h, jint mode) { if (O(h)) O(h)->i = mode; }
FN(jboolean, GraphicsOverlay, nativeGetIsVisible)(A, jlong h) { return O(h) && O(h)->flag; }
FN(void, GraphicsOverlay, nativeSetIsVisible)(A, jlong h, jboolean v) { if (O(h)) O(h)->flag = v; }
/* a graphic: ref 0 geometry, ref 1 symbol */
FN(jlong, Graphic, nativeCreate)(A) { return H(make(T_ZERO)); }
FN(jlong, Graphic, nativeCreateWithGeometryAndSymbol)(A, jlong geometry, jlong symbol) {
    return H(with(make(T_ZERO), O(geometry), O(symbol)));
}
FN(jlong, Graphic, nativeCreateWithGeometry)(A, jlong geometry) {
    return H(with(make(T_ZERO), O(geometry), NULL));
}
DESTROY(Graphic)
INSTANCE(Graphic)
FN(jlong, Graphic, nativeGetGeometry)(A, jlong h) { return ret(get(h, 0)); }
FN(void, Graphic, nativeSetGeometry)(A, jlong h, jlong g) { put(O(h), 0, O(g)); }
FN(jlong, Graphic, nativeGetSymbol)(A, jlong h) { return ret(get(h, 1)); }
FN(void, Graphic, nativeSetSymbol)(A, jlong h, jlong s) { put(O(h), 1, O(s)); }

/* vectors (i the element type) of elements (type the element type, ref 0 the value) */
FN(jlong, Vector, nativeCreate)(A, jint type) { return H(vector(type)); }
DESTROY(Array)
FN(jint, Vector, nativeGetValueType)(A, jlong h) { return geti(h, E_NONE); }
FN(jlong, Vector, nativeGetSize)(A, jlong h) { return O(h) ? O(h)->n : 0; }
FN(jlong, Vector, nativeAdd)(A, jlong h, jlong e) {
    if (!O(h)) return -1;
    vinsert(O(h), O(h)->n, O(e));
    return O(h)->n - 1;
}
FN(void, Vector, nativeInsert)(A, jlong h, jint at, jlong e) { vinsert(O(h), at, O(e)); }
FN(jlong, Vector, nativeAt)(A, jlong h, jint at) {
    return O(h) && at >= 0 && at < O(h)->n ? ret(O(h)->items[at]) : 0;
}
FN(void, Vector, nativeRemove)(A, jlong h, jint at) { vremove(O(h), at); }
FN(void, Vector, nativeRemoveAll)(A, jlong h) {
    while (O(h) && O(h)->n) vremove(O(h), O(h)->n - 1);
}
CBS(Vector, Vector, ElementAdded)
CBS(Vector, Vector, ElementRemoved)
FN(jlong, Element, nativeCreate)(A) { return H(make(E_NONE)); }
DESTROY(Element)
OBJTYPE(Element)
FN(jlong, Element, nativeFromGraphic)(A, jlong g) { return H(element(E_GRAPHIC, g)); }
FN(jlong, Element, nativeFromGraphicsOverlay)(A, jlong g) { return H(element(E_GRAPHICSOVERLAY, g)); }
FN(jlong, Element, nativeFromString)(A, jstring text) {
    obj *e = make(E_STRING);
    const char *c = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
    e->s = strdup(c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, text, c);
    return H(e);
}
FN(jlong, Element, nativeFromInt32)(A, jint v) {
    obj *e = make(E_INT32);
    e->i = v;
    return H(e);
}
FN(jlong, Element, nativeGetValueAsGraphic)(A, jlong h) { return ret(get(h, 0)); }
FN(jlong, Element, nativeGetValueAsGraphicsOverlay)(A, jlong h) { return ret(get(h, 0)); }

/* dictionaries: key and value types in i and flag, the entries as key, value, key, value... */
FN(jlong, Dictionary, nativeCreate)(A, jint keys, jint values) {
    obj *d = vector(keys);
    d->flag = values;
    return H(d);
}
DESTROY(Dictionary)
FN(jint, Dictionary, nativeGetKeyType)(A, jlong h) { return geti(h, E_NONE); }
FN(jint, Dictionary, nativeGetValueType)(A, jlong h) { return O(h) ? O(h)->flag : E_NONE; }
FN(jlong, Dictionary, nativeGetSize)(A, jlong h) { return O(h) ? O(h)->n / 2 : 0; }
FN(void, Dictionary, nativeInsert)(A, jlong h, jlong key, jlong value) {
    if (!O(h) || !O(key) || !O(value)) return;
    vinsert(O(h), O(h)->n, O(key));
    vinsert(O(h), O(h)->n, O(value));
}

/* spatial references (i the WKID) and points (ref 0 the spatial reference) */
FN(jlong, SpatialReference, nativeCreate)(A, jint id) { return H(sref(id)); }
FN(jlong, SpatialReference, nativeWGS84)(A) { return H(sref(WGS84)); }
FN(jlong, SpatialReference, nativeCreateVerticalWKID)(A, jint id, jint vertical) { return H(sref(id)); }
DESTROY(SpatialReference)
FN(jint, SpatialReference, nativeGetWKID)(A, jlong h) { return geti(h, 0); }
FN(jboolean, SpatialReference, nativeGetIsGeographic)(A, jlong h) { return geti(h, 0) == WGS84; }
FN(jboolean, SpatialReference, nativeGetIsProjected)(A, jlong h) { return geti(h, WGS84) != WGS84; }
FN(jboolean, SpatialReference, nativeEquals)(A, jlong h, jlong o) { return O(h) && O(o) && O(h)->i == O(o)->i; }
FN(jlong, Point, nativeCreateWithXYSpatialReference)(A, double x, double y, jlong sr) {
    return H(point(x, y, O(sr)));
}
FN(jlong, Point, nativeCreateWithXYZSpatialReference)(A, double x, double y, double z, jlong sr) {
    obj *p = point(x, y, O(sr));
    p->z = z;
    return H(p);
}
DOUBLE(Point, nativeGetX, x)
DOUBLE(Point, nativeGetY, y)
DOUBLE(Point, nativeGetZ, z)
DOUBLE(Point, nativeGetM, m)
DESTROY(Geometry)
OBJTYPE(Geometry)
FN(jlong, Geometry, nativeGetSpatialReference)(A, jlong h) { return ret(get(h, 0)); }
/* geometries with the same type, spatial reference and coordinates hash alike */
static jlong mix(jlong hash, double d) {
    union { double d; uint64_t u; } v = { d };
    return hash * 31 + (jlong)(v.u ^ (v.u >> 32));
}
FN(jlong, Geometry, nativeGetHash)(A, jlong h) {
    obj *g = O(h);
    return g ? mix(mix(mix(mix(g->type * 31 + wkid(g), g->x), g->y), g->z), g->m) : 0;
}
FN(jboolean, Geometry, nativeGetIsEmpty)(A, jlong h) { return !O(h) || isnan(O(h)->x) || isnan(O(h)->y); }
FN(jboolean, Geometry, nativeGetHasZ)(A, jlong h) { return O(h) && !isnan(O(h)->z); }
FN(jboolean, Geometry, nativeGetHasM)(A, jlong h) { return O(h) && !isnan(O(h)->m); }
/* projection: a geometry that is already in the asked spatial reference (or has none) stays
   as it is; any other projection is not known to this stand-in and gives none */
FN(jlong, GeometryEngine, nativeProject)(A, jlong g, jlong sr) {
    if (!O(g) || !O(sr)) return 0;
    if (wkid(O(g)) != 0 && wkid(O(g)) != O(sr)->i) return 0;
    obj *p = point(O(g)->x, O(g)->y, O(sr));
    p->type = O(g)->type;
    p->z = O(g)->z;
    p->m = O(g)->m;
    return H(p);
}

/* I. touch: nothing is drawn, so there is no map location under a screen point */
FN(void, GeoView, nativeSetIsInteracting)(A, jlong h, jboolean v) { if (O(h)) O(h)->i = v; }
FN(jboolean, GeoView, nativeGetIsInteracting)(A, jlong h) { return O(h) && O(h)->i; }
FN(jboolean, GeoView, nativeGetIsNavigating)(A, jlong h) { return JNI_FALSE; }
FN(jlong, MapView, nativeScreenToLocation)(A, jlong h, jdoubleArray xy) { return 0; }
FN(jboolean, GeoView, nativeGeometryEditorInteractionTap)(A, jlong h, jdoubleArray xy, jint d) { return JNI_FALSE; }
FN(jboolean, GeoView, nativeGeometryEditorInteractionLongPress)(A, jlong h, jdoubleArray xy, jint d) { return JNI_FALSE; }
FN(jboolean, GeoView, nativeGeometryEditorInteractionDragStart)(A, jlong h, jdoubleArray xy, jint d) { return JNI_FALSE; }
NOOP(GeoView, nativeGeometryEditorInteractionDragMove, jdoubleArray xy)
NOOP(GeoView, nativeGeometryEditorInteractionDragEnd, jdoubleArray xy)
NOOP(GeoView, nativeGeometryEditorInteractionCancel)
NOOP(MapView, nativeInteractionDrag, double dx, double dy)
NOOP(MapView, nativeInteractionFlingAnimated, double vx, double vy)
NOOP(MapView, nativeInteractionZoomToScale, double scale, jdoubleArray xy)
NOOP(MapView, nativeInteractionRotate, double angle, jdoubleArray xy)
NOOP(GeoView, nativeInteractionZoomInAnimated, jdoubleArray xy, double f)
NOOP(GeoView, nativeInteractionZoomOutAnimated, jdoubleArray xy, double f)
