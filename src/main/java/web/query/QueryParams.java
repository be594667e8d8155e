/*
 * Splits delimited text such as query strings or cookie headers into keys and values, kept in
 * insertion order. Each key maps to a list, so repeated keys collect every value through add.
 * Iteration flattens the map into one KeyValue for each stored value. For example,
 * parse("a=1&b=\"x\"&a=2", "&", "=", true, null) maps a to [1, 2] and b to [x].
 */
package web.query;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Manage name-value pairs, keys can have multiple values.
 */
public class QueryParams extends LinkedHashMap<String, List<String>> implements Iterable<KeyValue>
{
    public static final Decoder uriDecoder = new Decoder()
    {
        @Override
        public String decode(String value)
        {
            return Uri.decode(value);
        }
    };

    public static final Decoder urlDecoder = new Decoder()
    {
        @Override
        public String decode(String value)
        {
            // The one-argument form uses the platform default charset and turns "+" into a space.
            // A malformed escape such as "%zz" leaves the value undecoded.
            try {
                return URLDecoder.decode(value);
            } catch (IllegalArgumentException e) {
                return value;
            }
        }
    };

    public interface Decoder
    {
        public String decode(String str);
    }

    public static QueryParams parse(String input, String field_del, String field_val_del, boolean clean_quotes, Decoder decoder)
    {
        QueryParams params = new QueryParams();
        if ( input != null )
        {
            // Both delimiters are passed to String.split, so they are regular expressions, and
            // trailing empty sections are dropped.
            String[] sections = input.split(field_del);
            for( String section : sections )
            {
                // The limit of 2 keeps later separators in the value, so "a=b=c" gives key a and
                // value b=c. A section with no separator gets a null value.
                String[] comp = section.split(field_val_del, 2);
                String key = comp[0].trim();
                if ( !TextUtils.isEmpty(key) )
                {
                    String value = (comp.length > 1) ? comp[1] : null;
                    if ( value != null )
                    {
                        if ( clean_quotes )
                        {
                            // Quotes are removed only when both ends have one and the value is at
                            // least two characters long. A lone quote is kept, and a pair of
                            // quotes becomes an empty string.
                            if ( value.length() > 1 && value.endsWith("\"") && value.startsWith("\"") )
                                value = value.substring(1, value.length()-1);
                        }

                        // Keys without a value are left undecoded
                        if ( decoder != null )
                        {
                            key = decoder.decode(key);
                            value = decoder.decode(value);
                        }
                    }

                    // A repeated key appends rather than replaces, and a null value is stored as
                    // an entry too.
                    params.add(key, value);
                }
            }
        }

        return params;
    }

    public static QueryParams parseAssignments(String input, String field_del, boolean clean_quotes, Decoder decoder)
    {
        return parse(input, field_del, "=", clean_quotes, decoder);
    }

    public static QueryParams parseCookies(String str)
    {
        // Keys are trimmed, so "a=1; b=2" yields keys a and b. Values are neither trimmed nor
        // decoded.
        return parseAssignments(str, ";", true, null);
    }

    public void add(String key, String value)
    {
        listFor(key).add(value);
    }

    public List<String> listFor(String key)
    {
        // A missing key gets a fresh list stored in the map, so calling this just to read creates
        // an empty entry, which getFirst treats as absent.
        List<String> list = get(key);
        if ( list == null )
        {
            list = createList();
            put(key, list);
        }
        return list;
    }

    public void set(String key, String value)
    {
        // Replaces every earlier value of the key with this single one.
        List<String> list = createList();
        list.add(value);
        put(key, list);
    }

    public String getFirst(String key)
    {
        List<String> list = get(key);
        if ( list == null || list.size() == 0 )
            return null;

        return list.get(0);
    }

    protected List<String> createList()
    {
        return new ArrayList<String>();
    }

    @Override
    public Iterator<KeyValue> iterator()
    {
        // Copies all pairs first, so later changes to the map do not reach this iterator. Keys
        // with empty lists contribute nothing.
        ArrayList<KeyValue> list = new ArrayList<>();
        for ( String key: keySet() )
        {
            List<String> values = get(key);
            for( String value : values )
                list.add(new KeyValue(key,value));
        }

        return list.iterator();
    }

}
