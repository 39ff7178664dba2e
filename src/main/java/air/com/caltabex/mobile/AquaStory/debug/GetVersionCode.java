/*
 * Prints a fixed version string to standard output when run as a program.
 */
package air.com.caltabex.mobile.AquaStory.debug;

public class GetVersionCode 
{
	public static void main(String[] args)
	{
		System.out.println("0.02.17");
	}
}
