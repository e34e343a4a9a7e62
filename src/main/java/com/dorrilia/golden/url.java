/*
 * Holds one static number shared by every instance, starting at one.
 */
package com.dorrilia.golden;

class url {
private static int n=1;


    int getn() {
        return n;
    }



    void setn(int x) {
        n=x;
    }



}
