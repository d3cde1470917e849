// Stand-in for the IronSource SDK's error type, under the name the app uses.
package com.ironsource.c.d;

public class b_2 {
}
