package com.project.first.giftcardsforxboxrita_56502.api;

import b.a.f_2;

import d.b.f;
import d.b.t;

public interface ApiService
{

    /**
     * The id argument is sent as the "key_token" query parameter.
     */
    @f(a = "/admindir/activity.php")
    f_2<ActivityResponse> fetchActivity(@t(a = "key_token") String id);

}
