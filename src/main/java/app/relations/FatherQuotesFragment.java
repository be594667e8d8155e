package app.relations;

import com.sd.birthday.cake.editor.R;

/**
 * Lists father messages, copied, shared or translated as FriendsQuotesFragment does.
 */
public class FatherQuotesFragment extends FriendsQuotesFragment {
    @Override
    protected int quotes() {
        return R.array.category_forfather;
    }
}
