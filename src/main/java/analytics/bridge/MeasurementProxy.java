/*
 * Adapts a j1_2 client to the ToolbarIncludeBinding interface by building a task object from the
 * client and the call's arguments for each method and passing it to client.b. Calls that only send
 * data return nothing. Calls that read data create a fresh w0_2 receiver, put it inside the task,
 * and read the reply back through receiver.j and w0_2.k, using a numeric argument that differs per
 * method. When the reply is null, several methods substitute a default: a locally generated id, an
 * empty list or map, or 25.
 */
package analytics.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.ToolbarIncludeBinding;

public final class MeasurementProxy implements ToolbarIncludeBinding {
    /**
     * Every task this class builds gets this client as its first constructor argument.
     */
    public final j1_2 client;

    public MeasurementProxy(j1_2 client) {
        this.client = client;
    }

    @Override
    public final long generateEventId() {
        w0_2 receiver = new w0_2();
        this.client.b(new w1_2(this.client, receiver));
        Long eventId = w0_2.k(receiver.j(500L), Long.class);
        long result;
        if (eventId == null) {
            // No id from the service: fall back to a locally generated one
            long nanoTime = System.nanoTime();
            // The seed mixes the nanosecond and millisecond clocks. Adding the pre-incremented
            // counter f means two fallbacks drawn from the same seed still give different results.
            long seed = nanoTime ^ System.currentTimeMillis();
            result = new Random(seed).nextLong() + ++this.client.f;
        } else {
            result = eventId;
        }
        return result;
    }

    @Override
    public final void logEvent(String s, String s2, Bundle bundle) {
        this.client.b(new o1_2(this.client, s, s2, bundle));
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String s, String s2) {
        w0_2 receiver = new w0_2();
        this.client.b(new n1_2(this.client, s, s2, receiver));
        // The reply is cast to List<Bundle> without checking element types. A null reply becomes
        // an immutable empty list, so callers never get null.
        List<Bundle> list = w0_2.k(receiver.j(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void clearConditionalUserProperty(String s) {
        this.client.b(new s1_2(this.client, s));
    }

    @Override
    public final String getAppInstanceId() {
        w0_2 receiver = new w0_2();
        this.client.b(new u1_2(this.client, receiver));
        // String getters, here and below, pass a null reply straight through to the caller.
        return w0_2.k(receiver.j(500L), String.class);
    }

    @Override
    public final Map<String, Object> getUserProperties(String s, String s2, boolean z) {
        w0_2 receiver = new w0_2();
        this.client.b(new x1_2(this.client, s, s2, z, receiver));
        BaseBundle bundle = receiver.j(5000L);
        Map<String, Object> map;
        // A null or empty bundle gives an immutable empty map instead of null.
        if (bundle != null && bundle.size() != 0) {
            HashMap<String, Object> values = new HashMap<>(bundle.size());
            map = values;
            // Only double, long and string values are passed on
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Example: a bundle {a=1.5, b=7L, c=true, d=3} gives {a=1.5, b=7L}. The boolean
                // and the Integer are skipped because only Double, Long and String pass these
                // checks.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                values.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final String getGmpAppId() {
        w0_2 receiver = new w0_2();
        this.client.b(new t1_2(this.client, receiver));
        // This is the only call here that passes 50L to j. As with the other string getters, a
        // null reply is returned as is.
        return w0_2.k(receiver.j(50L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        w0_2 receiver = new w0_2();
        this.client.b(new v1_2(this.client, receiver));
        return w0_2.k(receiver.j(500L), String.class);
    }

    @Override
    public final void setConsent(Bundle bundle) {
        this.client.b(new l1_2(this.client, bundle));
    }

    @Override
    public final int getMaxUserProperties(String s) {
        w0_2 receiver = new w0_2();
        this.client.b(new b2_2(this.client, s, receiver));
        Integer maxProperties = w0_2.k(receiver.j(10000L), Integer.class);
        // A null reply falls back to 25; any other reply is unboxed.
        return maxProperties == null ? 25 : maxProperties.intValue();
    }

    @Override
    public final String getAppIdOrigin() {
        w0_2 receiver = new w0_2();
        this.client.b(new z1_2(this.client, receiver));
        return w0_2.k(receiver.j(500L), String.class);
    }

    @Override
    public final void unregisterListener(String s) {
        this.client.b(new r1_2(this.client, s));
    }

    @Override
    public final void setUserProperty(String s, String s2, Bundle bundle) {
        // The final argument is fixed to true for every call made through this proxy.
        this.client.b(new d2_2(this.client, s, s2, bundle, true));
    }
}
