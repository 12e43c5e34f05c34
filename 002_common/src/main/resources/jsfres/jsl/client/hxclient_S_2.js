// Placeholder for the browser script library's inlined part (hX_2 client); the library is not part of these sources.
