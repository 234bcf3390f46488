/*
 * Builds a declaration message in protocol-buffer style. Fields are filled by merging parsed input
 * or other messages; buildPartial copies them into a DeclarationMessage, and build additionally
 * requires it to be initialized. bitField tracks which scalar and nested fields are present and
 * which repeated lists the builder owns as mutable copies. Lists are shared copy-on-write: a list
 * handed to a message is frozen and its ownership bit cleared, and the builder copies it into a
 * new ArrayList before its next append.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends ExtendableBuilder implements DeclarationMessageOrBuilder {
   public List itemList;
   public TypeMessage itemValue;
   public int itemCount;
   public TypeMessage extraValue;
   public int extraCount;
   public List entryList;
   public List labelList;
   /**
    * Builder bits: 1 typeCode, 2 flags, 4 itemList owned, 8 itemValue, 16 itemCount, 32
    * extraValue, 64 extraCount, 128 entryList owned, 256 labelList owned.
    */
   public int bitField;
   public int typeCode;
   public int flags;

   public static MessageBuilder newBuilder() {
      MessageBuilder builder = new MessageBuilder();
      // typeCode defaults to 6 without setting bit 1, so a built message carries 6 but does not
      // mark the field as present.
      builder.typeCode = 6;
      List emptyList = Collections.EMPTY_LIST;
      builder.itemList = emptyList;
      TypeMessage defaultType = TypeMessage.DEFAULT_INSTANCE;
      // Both nested values start as the shared default instance, which mergeMessage treats as
      // empty on later merges.
      builder.extraValue = builder.itemValue = defaultType;
      builder.entryList = emptyList;
      builder.labelList = emptyList;
      return builder;
   }

   @Override
   public final AbstractBuilder mergeFrom(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException {
      DeclarationMessage partial = null;
      DeclarationMessage parsed;

      try {
         parsed = new DeclarationMessage(input, extensions);
      } catch (ProtoParseException e) {
         // finally runs after this catch, so the partial message is merged before the exception
         // leaves the method; on success, partial stays null and only the full message is merged
         // below.
         partial = (DeclarationMessage)e.unfinishedMessage;
         throw e;
      } finally {
         // Keep whatever was read before a parse failure
         if (partial != null) {
            this.mergeMessage(partial);
         }

      }

      this.mergeMessage(parsed);
      return this;
   }

   @Override
   public final GeneratedProtoMessage build() {
      DeclarationMessage message = this.buildPartial();
      if (message.isInitialized()) {
         return message;
      } else {
         throw new MessageNotInitializedException();
      }
   }

   @Override
   public final Object clone() {
      // buildPartial freezes this builder's lists, so the clone and the original share them until
      // one of them appends and copies.
      MessageBuilder builder = newBuilder();
      DeclarationMessage message = this.buildPartial();
      builder.mergeMessage(message);
      return builder;
   }

   @Override
   public final AbstractBuilder mergeFrom(GeneratedProtoMessage message) {
      this.mergeMessage((DeclarationMessage)message);
      return this;
   }

   public final DeclarationMessage buildPartial() {
      DeclarationMessage message = new DeclarationMessage(this);
      int fromBits = this.bitField;
      int toBits = 0;
      // Message bits are renumbered: builder bits 1 and 2 keep their value, 8, 16, 32 and 64
      // become 4, 8, 16 and 32, and the list bits are dropped. For example, builder bits 1|8|64
      // give message bits 1|4|32.
      if ((fromBits & 1) == 1) {
         toBits = 1;
      }

      message.typeCode = this.typeCode;
      if ((fromBits & 2) == 2) {
         toBits |= 2;
      }

      message.flags = this.flags;
      int currentBits;
      if ((fromBits & 4) == 4) {
         this.itemList = Collections.unmodifiableList(this.itemList);
         // Clearing bit 4 after freezing means a later append copies the list first, so the built
         // message never sees the change.
         currentBits = this.bitField & -5;
         this.bitField = currentBits;
      } else {
         currentBits = fromBits;
      }

      message.itemList = this.itemList;
      if ((fromBits & 8) == 8) {
         toBits |= 4;
      }

      message.itemValue = this.itemValue;
      if ((fromBits & 16) == 16) {
         toBits |= 8;
      }

      message.itemCount = this.itemCount;
      if ((fromBits & 32) == 32) {
         toBits |= 16;
      }

      message.extraValue = this.extraValue;
      if ((fromBits & 64) == 64) {
         toBits |= 32;
      }

      message.extraCount = this.extraCount;
      if ((currentBits & 128) == 128) {
         this.entryList = Collections.unmodifiableList(this.entryList);
         currentBits = this.bitField & -129;
         this.bitField = currentBits;
      }

      message.entryList = this.entryList;
      if ((currentBits & 256) == 256) {
         this.labelList = Collections.unmodifiableList(this.labelList);
         this.bitField &= -257;
      }

      message.labelList = this.labelList;
      message.bitField = toBits;
      return message;
   }

   public final void mergeMessage(DeclarationMessage message) {
      // Merging the default instance would change nothing, so it is skipped outright.
      if (message != DeclarationMessage.DEFAULT_INSTANCE) {
         int messageBits = message.bitField;
         if ((messageBits & 1) == 1) {
            int typeCode = message.typeCode;
            this.bitField = 1 | this.bitField;
            this.typeCode = typeCode;
         }

         if ((messageBits & 2) == 2) {
            int flags = message.flags;
            this.bitField = 2 | this.bitField;
            this.flags = flags;
         }

         // An empty builder list adopts the incoming list without copying and with bit 4 cleared.
         // Otherwise the builder copies once into an ArrayList, marks ownership and appends; for
         // example, [a] merged with [b, c] becomes a new list [a, b, c].
         if (!message.itemList.isEmpty()) {
            if (this.itemList.isEmpty()) {
               this.itemList = message.itemList;
               this.bitField &= -5;
            } else {
               if ((this.bitField & 4) != 4) {
                  this.itemList = new ArrayList(this.itemList);
                  this.bitField |= 4;
               }

               this.itemList.addAll(message.itemList);
            }
         }

         // Nested values merge field by field only when this builder already holds a non-default
         // value; otherwise the incoming value replaces it.
         if ((message.bitField & 4) == 4) {
            TypeMessage value = message.itemValue;
            if ((this.bitField & 8) == 8 && this.itemValue != TypeMessage.DEFAULT_INSTANCE) {
               TypeMessageBuilder builder = TypeMessage.newBuilder(this.itemValue);
               builder.mergeFrom(value);
               this.itemValue = builder.buildPartial();
            } else {
               this.itemValue = value;
            }

            this.bitField |= 8;
         }

         int updatedBits = message.bitField;
         if ((updatedBits & 8) == 8) {
            int count = message.itemCount;
            this.bitField |= 16;
            this.itemCount = count;
         }

         if ((updatedBits & 16) == 16) {
            TypeMessage value = message.extraValue;
            if ((this.bitField & 32) == 32 && this.extraValue != TypeMessage.DEFAULT_INSTANCE) {
               TypeMessageBuilder builder = TypeMessage.newBuilder(this.extraValue);
               builder.mergeFrom(value);
               this.extraValue = builder.buildPartial();
            } else {
               this.extraValue = value;
            }

            this.bitField |= 32;
         }

         if ((message.bitField & 32) == 32) {
            int count = message.extraCount;
            this.bitField |= 64;
            this.extraCount = count;
         }

         if (!message.entryList.isEmpty()) {
            if (this.entryList.isEmpty()) {
               this.entryList = message.entryList;
               this.bitField &= -129;
            } else {
               if ((this.bitField & 128) != 128) {
                  this.entryList = new ArrayList(this.entryList);
                  this.bitField |= 128;
               }

               this.entryList.addAll(message.entryList);
            }
         }

         if (!message.labelList.isEmpty()) {
            if (this.labelList.isEmpty()) {
               this.labelList = message.labelList;
               this.bitField &= -257;
            } else {
               if ((this.bitField & 256) != 256) {
                  this.labelList = new ArrayList(this.labelList);
                  this.bitField |= 256;
               }

               this.labelList.addAll(message.labelList);
            }
         }

         this.mergeExtensionFields(message);
         // Unknown fields are appended, so those from earlier merges are kept.
         this.unknownFields = this.unknownFields.concat(message.unknownFields);
      }
   }
}
