/*
 * Picks the first TLS connection spec, from a stored position onward, that is compatible with an
 * SSL socket. It narrows the socket's enabled protocols and cipher suites to that spec and records
 * where to resume. A second constructor holds a MessageLogger instead, and the log overloads pass
 * the three state fields and up to three arguments to it. The shared payload field is cast to
 * whichever type the called method needs, so an instance built from a spec list can only select
 * and one built from a logger can only log.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
   /**
    * Holds either a List of TlsConnectionSpec or a MessageLogger, depending on which constructor
    * ran.
    */
   public final Object payload;
   /**
    * Index of the next spec to try; a successful selection moves it just past the chosen spec, so
    * a retry on a new socket skips that spec.
    */
   public int index;
   public boolean hasNextSpec;
   public boolean fallback;

   public ConnectionSpecSelector(List specs) {
      this.payload = specs;
   }

   public ConnectionSpecSelector(MessageLogger logger, int index, boolean hasNextSpec, boolean fallback) {
      this.payload = logger;
      this.index = index;
      this.hasNextSpec = hasNextSpec;
      this.fallback = fallback;
   }

   /**
    * Example: specs [A, B, C], index 0, and a socket compatible with B and C only. A is skipped, B
    * is chosen and index becomes 2; since C also fits, hasNextSpec becomes true. Throws
    * UnknownServiceException when no spec from index onward fits.
    */
   public TlsConnectionSpec selectConnectionSpec(SSLSocket sslSocket) throws UnknownServiceException {
      int position = this.index;
      List specs = (List)this.payload;
      int size = specs.size();
      TlsConnectionSpec spec;

      while(true) {
         if (position >= size) {
            spec = null;
            break;
         }

         spec = (TlsConnectionSpec)specs.get(position);
         if (spec.isCompatible(sslSocket)) {
            this.index = position + 1;
            break;
         }

         ++position;
      }

      if (spec != null) {
         // Remember whether a later spec could still be tried on this socket.
         boolean hasNext = false;
         int count = specs.size();
         for(int next = this.index; next < count; ++next) {
            if (((TlsConnectionSpec)specs.get(next)).isCompatible(sslSocket)) {
               hasNext = true;
               break;
            }
         }

         this.hasNextSpec = hasNext;
         boolean isFallback = this.fallback;
         String[] tlsVersionNames = spec.tlsVersionNames;
         String[] cipherSuiteNames = spec.cipherSuiteNames;
         String[] cipherSuites;
         // A null name list in the spec means no restriction, so the socket's enabled suites are
         // kept; otherwise only suites found in both lists remain.
         if (cipherSuiteNames != null) {
            String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
            enabledCipherSuites.getClass();
            cipherSuites = CollectionUtils.intersect(enabledCipherSuites, cipherSuiteNames, CipherSuiteOrder.BY_NAME);
         } else {
            cipherSuites = sslSocket.getEnabledCipherSuites();
         }

         String[] tlsVersions;
         if (tlsVersionNames != null) {
            String[] enabledProtocols = sslSocket.getEnabledProtocols();
            enabledProtocols.getClass();
            tlsVersions = CollectionUtils.intersect(enabledProtocols, tlsVersionNames, NaturalComparators.NATURAL);
         } else {
            tlsVersions = sslSocket.getEnabledProtocols();
         }

         String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
         supportedCipherSuites.getClass();
         SortComparator comparator = CipherSuiteOrder.BY_NAME;
         byte[] emptyBytes = CollectionUtils.EMPTY_BYTES;
         int supportedCount = supportedCipherSuites.length;
         int fallbackIndex = -1;

         // Looks for the fallback signalling suite among the suites the socket supports, comparing
         // by the cipher suite name ordering.
         for(int i = 0; i < supportedCount; ++i) {
            if (comparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
               fallbackIndex = i;
               break;
            }
         }

         // The signalling suite is added only when this attempt is a fallback and the socket
         // supports it; it goes at the end of a copied array.
         if (isFallback && fallbackIndex != -1) {
            cipherSuites.getClass();
            String fallbackScsv = supportedCipherSuites[fallbackIndex];
            fallbackScsv.getClass();
            cipherSuites = Arrays.copyOf(cipherSuites, cipherSuites.length + 1);
            cipherSuites[cipherSuites.length - 1] = fallbackScsv;
         }

         // Builds the spec that is applied to the socket from the narrowed lists; each socket
         // setter runs only when the built spec reports that list as non-null.
         ConnectionSpecBuilder builder = new ConnectionSpecBuilder(0);
         builder.tls = spec.tls;
         builder.cipherSuiteNames = cipherSuiteNames;
         builder.tlsVersionNames = tlsVersionNames;
         builder.supportsTlsExtensions = spec.supportsTlsExtensions;
         builder.cipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
         builder.tlsVersions(Arrays.copyOf(tlsVersions, tlsVersions.length));
         TlsConnectionSpec specToApply = builder.build();
         if (specToApply.tlsVersions() != null) {
            sslSocket.setEnabledProtocols(specToApply.tlsVersionNames);
         }

         if (specToApply.cipherSuites() != null) {
            sslSocket.setEnabledCipherSuites(specToApply.cipherSuiteNames);
         }

         // Returns the matched spec from the list, not the narrowed spec built above.
         return spec;
      }

      // Reached only when no compatible spec remains; the message gives the fallback flag, every
      // configured spec and the socket's enabled protocols.
      boolean isFallback = this.fallback;
      String modes = String.valueOf(specs);
      String[] enabledProtocols = sslSocket.getEnabledProtocols();
      enabledProtocols.getClass();
      String supportedProtocols = Arrays.toString(enabledProtocols);
      supportedProtocols.getClass();
      throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + modes
            + ", supported protocols=" + supportedProtocols);
   }

   public void log(String message) {
      ((MessageLogger)this.payload).log(this.index, this.hasNextSpec, this.fallback, message, null, null, null);
   }

   public void log(String message, Object arg1) {
      ((MessageLogger)this.payload).log(this.index, this.hasNextSpec, this.fallback, message, arg1, null, null);
   }

   public void log(String message, Object arg1, Object arg2) {
      ((MessageLogger)this.payload).log(this.index, this.hasNextSpec, this.fallback, message, arg1, arg2, null);
   }

   public void log(String message, Object arg1, Object arg2, Object arg3) {
      ((MessageLogger)this.payload).log(this.index, this.hasNextSpec, this.fallback, message, arg1, arg2, arg3);
   }
}
