// Stand-in for the Fyber SDK's virtual-currency callback, under the name the app uses.
package com.fyber.h;

public interface h {

    void a(e error);

    void a(com.fyber.d.a_2 errorResponse);

    void a(com.fyber.d.b_2 response);
}
