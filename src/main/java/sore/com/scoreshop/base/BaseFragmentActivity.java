package sore.com.scoreshop.base;

/**
 * Base of the activities that host fragments. BaseActivity (an AppCompatActivity, so a
 * FragmentActivity) already gives getSupportFragmentManager, the content view from getView(),
 * ButterKnife binding, init() and requestShare(), and passes activity results on to the
 * fragments that asked for them. Extending it also keeps the casts to BaseActivity in the
 * adapters of the hosted fragments working.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
