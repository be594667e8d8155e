package app.relations;

import com.sd.birthday.cake.editor.R;

/**
 * Lists boyfriend messages, copied, shared or translated as FriendsQuotesFragment does.
 */
public class BoyfriendQuotesFragment extends FriendsQuotesFragment {
    @Override
    protected int quotes() {
        return R.array.category_forboyfriend;
    }
}
