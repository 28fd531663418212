// Stand-in for the B4A runtime's ActivityWrapper: the activity's root layout, and LoadLayout, which
// reads a layout file from the assets.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
    }

    /**
     * Reads one view a line: "Type name parent left top width height [colour or word]", with
     * Type Panel, ImageView or Button, parent "Activity" or an earlier panel, and sizes in dips.
     * Each view is bound to the activity's field "_" + name, and a button's click raises
     * name_click.
     */
    public void LoadLayout(String file, final BA ba) throws IOException, ReflectiveOperationException {
        HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
        parents.put("activity", getObject());
        BufferedReader reader = new BufferedReader(new InputStreamReader(ba.activity.getAssets().open(file), "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] f = line.trim().split("\\s+", 8);
            if (f.length < 7 || f[0].startsWith("#"))
                continue;
            final String name = f[1].toLowerCase(BA.cul);
            View v;
            if (f[0].equals("Panel")) {
                v = new BALayout(ba.activity);
                parents.put(name, (ViewGroup) v);
                if (f.length > 7)
                    v.setBackgroundColor(Color.parseColor(f[7]));
            } else if (f[0].equals("ImageView")) {
                v = new ImageView(ba.activity);
                ((ImageView) v).setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                v = new Button(ba.activity);
                ((Button) v).setText(f.length > 7 ? f[7] : "");
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ba.processBA.raiseEvent(view, name + "_click");
                    }
                });
            }
            v.setId(++ViewWrapper.lastId);
            parents.get(f[2].toLowerCase(BA.cul)).addView(v, new BALayout.LayoutParams(dip(f[3]), dip(f[4]), dip(f[5]), dip(f[6])));
            try {
                ((AbsObjectWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(v);
            } catch (NoSuchFieldException unbound) {
            }
        }
        reader.close();
    }

    private static int dip(String value) {
        return Math.round(Float.parseFloat(value) * Common.Density);
    }

    /** There is no shell mode here. */
    public void reinitializeForShell(BA ba, String name) {
    }
}
