package com.pelmevex.app107059.activity.weather;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * WeatherDetailActivity
 */
public class WeatherDetailActivity extends PlainScreenActivity {
}
