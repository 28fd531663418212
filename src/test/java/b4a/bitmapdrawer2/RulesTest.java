/*
 * Calls main's geometry helpers directly, without going through GPS fixes. calcline is checked on
 * its own lists; the other tests launch the app first, because the fillers paint into
 * main.mostCurrent's coverage map and the checkers write an entry of main._boomcolor. The checker
 * cases show the rule: an area reaching past the painted square gives GREEN, and one lying wholly
 * inside it gives YELLOW.
 */
package b4a.bitmapdrawer2;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on: calcline, the fillers and checkers, and lineintersect. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    static main._coordx p(float x, float y) {
        main._coordx c = new main._coordx();
        c.x = x;
        c.y = y;
        return c;
    }

    /** calcline's rows from (0,0) to (x2,y2), after a seed entry as the fillers give it. */
    static String line(int x2, int y2) throws Exception {
        List xs = new List(), ys = new List();
        xs.Initialize();
        ys.Initialize();
        xs.Add(0f);
        ys.Add(0f);
        main._calcline(0, 0, x2, y2, xs, ys);
        return xs.getObject().subList(1, xs.getSize()) + " " + ys.getObject().subList(1, ys.getSize());
    }

    static int at(int x, int y) {
        return main.mostCurrent._bmcgraph._getcolor(x, y);
    }

    @Test
    public void calclineRecordsOneXPerRow() throws Exception {
        // Worked example: from (0,0) to (4,2), rows y 0, 1 and 2 record x 0, 1 and 3, one x for
        // each row rather than for each x step.
        assertEquals("[0, 1, 3] [0, 1, 2]", line(4, 2));
        assertEquals("[0, 0, 0] [0, 1, 2]", line(0, 3));
        assertEquals("[0, 1, 2] [0, 1, 2]", line(3, 3));
    }

    @Test
    public void quadrilateralFillerPaintsAndCheckerTellsWhiteFromPainted() throws Exception {
        Phone.launch(true);
        main._rectanglefiller(p(700, 720), p(700, 700), p(720, 700), p(720, 720), 0);
        Phone.idle(100);
        assertEquals(Color.GREEN, at(710, 710));
        assertEquals(Color.WHITE, at(725, 710));
        // The entry is first set to YELLOW so that a GREEN result proves the checker wrote it.
        main._boomcolor[1] = Color.YELLOW;
        // This area spans y 715 to 740, so it reaches past the painted square's edge at 720 into
        // white ground.
        main._rectanglechecker(p(700, 740), p(700, 715), p(720, 715), p(720, 740), 1);
        Phone.idle(100);
        assertEquals(Color.GREEN, main._boomcolor[1]);
        // The square from 702 to 718 lies wholly inside the painted square from 700 to 720.
        main._rectanglechecker(p(702, 718), p(702, 702), p(718, 702), p(718, 718), 1);
        Phone.idle(100);
        assertEquals(Color.YELLOW, main._boomcolor[1]);
    }

    @Test
    public void triangleFillerPaintsAndCheckerTellsWhiteFromPainted() throws Exception {
        Phone.launch(true);
        main._trianglefiller(p(700, 720), p(700, 700), p(720, 720), 0);
        Phone.idle(100);
        // (703,717) lies inside the triangle's right angle at (700,720); (717,703) lies across its
        // long side and stays white.
        assertEquals(Color.GREEN, at(703, 717));
        assertEquals(Color.WHITE, at(717, 703));
        main._trianglechecker(p(700, 740), p(700, 715), p(720, 740), 1);
        Phone.idle(100);
        assertEquals(Color.GREEN, main._boomcolor[1]);
        // The entry is GREEN from the previous call, so YELLOW here means this triangle, which
        // lies inside the painted one, was read as painted.
        main._trianglechecker(p(701, 718), p(701, 706), p(712, 718), 1);
        Phone.idle(100);
        assertEquals(Color.YELLOW, main._boomcolor[1]);
    }

    @Test
    public void lineintersectPaintsARectangleTwoTrianglesOrAQuadrilateral() throws Exception {
        Phone.launch(true);
        // Parallel: the rectangle between the previous and current ends is painted.
        main._lineintersect(p(700, 280), p(700, 300), p(700, 320), p(720, 280), p(720, 300), p(720, 320), 0);
        Phone.idle(100);
        assertEquals(Color.GREEN, at(710, 290));
        // Crossing (current and extrapolated ends cross at (710,500)): two triangles, the middle left.
        main._lineintersect(p(700, 480), p(700, 500), p(700, 510), p(720, 480), p(720, 500), p(720, 490), 1);
        Phone.idle(100);
        assertEquals(Color.GREEN, at(702, 495));
        assertEquals(Color.GREEN, at(718, 495));
        assertEquals(Color.WHITE, at(710, 485));
        // Section 1 ran over white ground, so its checker reports GREEN.
        assertEquals(Color.GREEN, main._boomcolor[1]);
        // Neither: the whole quadrilateral is painted.
        main._lineintersect(p(700, 680), p(700, 700), p(700, 710), p(720, 680), p(720, 700), p(720, 715), 2);
        Phone.idle(100);
        assertEquals(Color.GREEN, at(710, 685));
    }
}
