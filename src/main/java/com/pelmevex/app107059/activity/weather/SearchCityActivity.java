package com.pelmevex.app107059.activity.weather;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * SearchCityActivity
 */
public class SearchCityActivity extends PlainScreenActivity {
}
