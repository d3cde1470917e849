// Stand-in for the Fyber SDK's virtual-currency error response, under the name the app uses.
package com.fyber.d;

public class a_2 {
}
