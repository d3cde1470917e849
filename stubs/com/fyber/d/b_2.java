// Stand-in for the Fyber SDK's virtual-currency response, under the name the app uses;
// a() is the amount of currency earned since the last check.
package com.fyber.d;

public class b_2 {

    private final double amount;

    public b_2(double amount) {
        this.amount = amount;
    }

    public double a() {
        return amount;
    }
}
