// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner), written from the app's callers.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
