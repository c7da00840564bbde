/*
 * Lets shared code ask the platform to show an ad; Screeny.showads calls it on Android.
 */
package pack.framework;

public interface AdService 
{
    public void showadsok();
}
