// Stand-in for the B4A runtime's Timer: main only creates one and never starts it.
package anywheresoftware.b4a.objects;

public class Timer {
}
