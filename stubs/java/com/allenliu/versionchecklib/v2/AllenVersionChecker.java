/* Stand-in for the AllenVersionChecker update library (not served by the registry): the update checker. */
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Makes update prompts and closes those shown in a given context. */
public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData data) {
        DownloadBuilder b = new DownloadBuilder(data);
        missions.add(b);
        return b;
    }

    public void cancelAllMission(Context context) {
        for (Iterator<DownloadBuilder> it = missions.iterator(); it.hasNext(); ) {
            if (it.next().cancelIfShownIn(context)) it.remove();
        }
    }
}
