// Stand-in for the BitmapCreator library's BCPath: main only creates one and never draws a path.
package b4a.example;

public class bcpath {
}
